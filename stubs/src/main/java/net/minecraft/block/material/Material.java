// Stand-in for Minecraft 1.15.2's Material, so the mod runs here.
package net.minecraft.block.material;

/**
 * Keeps only the replaceable flag, where the game's materials also carry colour, liquid, solid and
 * flammable flags.
 */
public class Material {
    public static final Material field_151579_a = new Material(true);
    public static final Material field_151571_B = new Material(false);
    public static final Material field_151575_d = new Material(false);
    public static final Material field_151576_e = new Material(false);
    public static final Material field_151581_o = new Material(true);
    public static final Material field_151586_h = new Material(true);
    public static final Material field_151587_i = new Material(true);
    public static final Material field_151578_c = new Material(false);
    public static final Material field_151595_p = new Material(false);
    public static final Material field_151580_n = new Material(false);

    private final boolean replaceable;

    public Material(boolean replaceable) {
        this.replaceable = replaceable;
    }

    public boolean func_76222_j() {
        return replaceable;
    }
}
