// Stand-in for Minecraft 1.15.2's ConfiguredFeature (a feature with its config; withPlacement wraps it with its placement), so the mod runs here.
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.placement.ConfiguredPlacement;

public class ConfiguredFeature<FC extends IFeatureConfig, F extends Feature<FC>> {
    public final F field_222737_a;
    public final FC field_222738_b;
    public ConfiguredPlacement<?> placement;

    public ConfiguredFeature(F feature, FC config) {
        this.field_222737_a = feature;
        this.field_222738_b = config;
    }

    public ConfiguredFeature<FC, F> func_227228_a_(ConfiguredPlacement<?> placement) {
        ConfiguredFeature<FC, F> decorated = new ConfiguredFeature<>(field_222737_a, field_222738_b);
        decorated.placement = placement;
        return decorated;
    }
}
