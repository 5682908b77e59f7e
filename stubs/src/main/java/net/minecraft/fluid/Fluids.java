// Stand-in for Minecraft 1.15.2's Fluids, so the mod runs here.
package net.minecraft.fluid;

public class Fluids {
    public static final Fluid field_204541_a = new Fluid();
    public static final Fluid field_204546_a = new Fluid();
    public static final Fluid field_204547_b = new Fluid();
}
