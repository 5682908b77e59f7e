// Stand-in for Minecraft 1.15.2's EffectInstance, so the mod runs here.
package net.minecraft.potion;

public class EffectInstance {
    public EffectInstance(Effect effect, int duration) {
    }
}
