// Stand-in for Minecraft 1.15.2's GenerationStage, so the mod runs here.
package net.minecraft.world.gen;

public class GenerationStage {
    public enum Decoration {
        RAW_GENERATION, LAKES, LOCAL_MODIFICATIONS, UNDERGROUND_STRUCTURES, SURFACE_STRUCTURES, UNDERGROUND_ORES, UNDERGROUND_DECORATION, VEGETATION_DECORATION, TOP_LAYER_MODIFICATION
    }
}
