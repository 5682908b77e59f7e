// Stand-in for Forge's RenderingRegistry (1.15.2), so the mod runs here.
package net.minecraftforge.fml.client.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    private static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<>();
    private static final EntityRendererManager MANAGER = new EntityRendererManager();

    public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> type, IRenderFactory<? super T> factory) {
        FACTORIES.put(type, factory);
    }

    // The renderer factory bound to each entity type, for the loader's listing.
    public static Map<EntityType<?>, IRenderFactory<?>> getFactories() {
        return Collections.unmodifiableMap(FACTORIES);
    }

    // A new renderer for the type from its factory, or null when none is bound.
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<? super T> createRenderer(EntityType<T> type) {
        IRenderFactory<? super T> factory = (IRenderFactory<? super T>) FACTORIES.get(type);
        return factory == null ? null : factory.createRenderFor(MANAGER);
    }
}
