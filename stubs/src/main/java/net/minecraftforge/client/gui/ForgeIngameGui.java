// Stand-in for Forge's ForgeIngameGui (1.15.2), so the mod runs here: drawing the HUD posts the
// overlay event for each element, and whatever the listeners draw is kept by the font.
package net.minecraftforge.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeIngameGui {
    private final Minecraft minecraft;

    public ForgeIngameGui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void func_175180_a(float partialTicks) {
        for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values())
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(partialTicks, minecraft.func_228018_at_(), type));
    }
}
