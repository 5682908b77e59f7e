// Stand-in for Minecraft 1.15.2's IFeatureConfig, so the mod runs here.
package net.minecraft.world.gen.feature;

public interface IFeatureConfig {
}
