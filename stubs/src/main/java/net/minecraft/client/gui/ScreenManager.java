// Stand-in for Minecraft 1.15.2's ScreenManager, so the mod runs here.
package net.minecraft.client.gui;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new LinkedHashMap<>();

    public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
        FACTORIES.put(type, factory);
    }

    // Which screen factory is bound to each menu type, for the loader's listing.
    public static Map<ContainerType<?>, IScreenFactory<?, ?>> getFactories() {
        return Collections.unmodifiableMap(FACTORIES);
    }

    // Shows the screen bound to the menu's type for the client player's menu; nothing when no
    // client is set up or no screen is bound.
    @SuppressWarnings("unchecked")
    public static <T extends Container> void openScreen(ContainerType<T> type, Container menu, ITextComponent title) {
        Minecraft minecraft = Minecraft.func_71410_x();
        IScreenFactory<Container, ?> factory = (IScreenFactory<Container, ?>) FACTORIES.get(type);
        if (minecraft == null || factory == null)
            return;
        minecraft.func_147108_a(factory.create(menu, minecraft.field_71439_g.field_71071_by, title));
    }

    public interface IScreenFactory<T extends Container, U extends Screen> {
        U create(T container, PlayerInventory inventory, ITextComponent title);
    }
}
