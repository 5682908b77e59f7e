// Stand-in for Minecraft 1.15.2's EffectInstance, so the mod runs here.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect effect;
    private final int duration;

    public EffectInstance(Effect effect, int duration) {
        this.effect = effect;
        this.duration = duration;
    }

    public Effect func_188419_a() {
        return effect;
    }

    public int func_76459_b() {
        return duration;
    }
}
