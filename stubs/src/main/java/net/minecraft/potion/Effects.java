// Stand-in for Minecraft 1.15.2's Effects, so the mod runs here.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_188423_x = new Effect();
    public static final Effect field_76440_q = new Effect();
}
