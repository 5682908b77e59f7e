// Stand-in for Minecraft 1.15.2's SoundType, so the mod runs here.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185854_g = new SoundType();
    public static final SoundType field_185851_d = new SoundType();
}
