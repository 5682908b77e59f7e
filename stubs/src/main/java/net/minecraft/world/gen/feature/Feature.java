// Stand-in for Minecraft 1.15.2's Feature, so the mod runs here.
package net.minecraft.world.gen.feature;

public class Feature<FC extends IFeatureConfig> {
    public static final Feature<OreFeatureConfig> field_202290_aj = new Feature<>();

    public ConfiguredFeature<FC, ? extends Feature<FC>> func_225566_b_(FC config) {
        return new ConfiguredFeature<>(this, config);
    }
}
