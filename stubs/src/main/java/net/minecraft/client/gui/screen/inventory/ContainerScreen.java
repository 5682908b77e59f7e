// Stand-in for Minecraft 1.15.2's ContainerScreen, so the mod runs here.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected final T field_147002_h;
    protected final PlayerInventory field_213127_e;
    protected int field_147003_i;
    protected int field_147009_r;

    public ContainerScreen(T container, PlayerInventory playerInventory, ITextComponent title) {
        super(title);
        this.field_147002_h = container;
        this.field_213127_e = playerInventory;
    }

    @Override
    protected void init() {
        super.init();
        field_147003_i = (width - field_146999_f) / 2;
        field_147009_r = (height - field_147000_g) / 2;
    }

    /**
     * Only the background layer and the widgets are drawn; the game also draws the slots, their
     * items, the foreground layer and the carried stack.
     */
    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.render(mouseX, mouseY, partialTicks);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    @Override
    public void removed() {
        if (minecraft.field_71439_g != null)
            field_147002_h.func_75134_a(minecraft.field_71439_g);
    }

    // The player closes the menu, then the screen goes.
    @Override
    public void onClose() {
        minecraft.field_71439_g.func_71053_j();
        super.onClose();
    }
}
