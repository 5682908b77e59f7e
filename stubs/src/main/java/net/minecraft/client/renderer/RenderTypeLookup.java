// Stand-in for Minecraft 1.15.2's RenderTypeLookup, so the mod runs here.
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;

public class RenderTypeLookup {
    private static final Map<Block, RenderType> LAYERS = new LinkedHashMap<>();

    public static void setRenderLayer(Block block, RenderType type) {
        LAYERS.put(block, type);
    }

    // The render layer set for each block, for the loader's listing.
    public static Map<Block, RenderType> getRenderLayers() {
        return Collections.unmodifiableMap(LAYERS);
    }
}
