// Stand-in for Minecraft 1.15.2's MaterialColor, so the mod runs here.
package net.minecraft.block.material;

public class MaterialColor {
    public static final MaterialColor field_151674_s = new MaterialColor(0x6699D8);

    public final int field_76291_p;

    public MaterialColor(int color) {
        this.field_76291_p = color;
    }
}
