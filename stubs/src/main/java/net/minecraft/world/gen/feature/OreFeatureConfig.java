// Stand-in for Minecraft 1.15.2's OreFeatureConfig, so the mod runs here.
package net.minecraft.world.gen.feature;

import net.minecraft.block.BlockState;

public class OreFeatureConfig implements IFeatureConfig {
    public final FillerBlockType field_214664_a;
    public final int field_202442_b;
    public final BlockState field_202443_c;

    public OreFeatureConfig(FillerBlockType target, BlockState state, int size) {
        this.field_214664_a = target;
        this.field_202443_c = state;
        this.field_202442_b = size;
    }

    /**
     * Names only; Minecraft's types also carry a block matcher.
     */
    public enum FillerBlockType {
        NATURAL_STONE, NETHERRACK
    }
}
