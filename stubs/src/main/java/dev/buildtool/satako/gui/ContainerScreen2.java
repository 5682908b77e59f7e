// Replacement for the satako library's ContainerScreen2, written from this project's calls: a menu
// screen sized to its slots, which knows its centre and draws its background before the rest.
package dev.buildtool.satako.gui;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.text.ITextComponent;

public class ContainerScreen2<T extends Container> extends ContainerScreen<T> {
    protected final boolean drawBorders;
    protected int centerX;
    protected int centerY;

    public ContainerScreen2(T container, PlayerInventory playerInventory, ITextComponent title, boolean drawBorders) {
        super(container, playerInventory, title);
        this.drawBorders = drawBorders;
    }

    @Override
    public void init() {
        int right = 0;
        int bottom = 0;
        for (Slot slot : field_147002_h.field_75151_b) {
            right = Math.max(right, slot.field_75223_e + 18);
            bottom = Math.max(bottom, slot.field_75221_f + 18);
        }
        if (right > 0) {
            field_146999_f = right;
            field_147000_g = bottom;
        }
        super.init();
        centerX = width / 2;
        centerY = height / 2;
    }

    // The panel and the slot frames (with drawBorders, in each handler slot's colour) are
    // pictures only; no text to keep.
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        renderBackground();
        super.render(mouseX, mouseY, partialTicks);
    }
}
