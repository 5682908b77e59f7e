// Stand-in for Forge's RenderGameOverlayEvent (1.15.2), so the mod runs here.
package net.minecraftforge.client.event;

import net.minecraft.client.MainWindow;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    private final float partialTicks;
    private final MainWindow window;
    private final ElementType type;

    public RenderGameOverlayEvent(float partialTicks, MainWindow window, ElementType type) {
        this.partialTicks = partialTicks;
        this.window = window;
        this.type = type;
    }

    public ElementType getType() {
        return type;
    }

    /**
     * Only two types, unlike Forge, which lists every HUD element.
     */
    public enum ElementType {
        ALL,
        CROSSHAIRS
    }
}
