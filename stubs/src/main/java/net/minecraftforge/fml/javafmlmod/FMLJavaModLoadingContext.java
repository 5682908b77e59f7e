// Stand-in for Forge's FMLJavaModLoadingContext (1.15.2), so the mod runs here.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext active;
    private final IEventBus modEventBus = new EventBus();

    // The loader makes one context per mod active while that mod is constructed; the last one stays.
    public static void setActive(FMLJavaModLoadingContext context) {
        active = context;
    }

    public static FMLJavaModLoadingContext get() {
        return active;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
