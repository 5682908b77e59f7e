// Stand-in for Minecraft 1.15.2's Effect, so the mod runs here.
package net.minecraft.potion;

public class Effect {
}
