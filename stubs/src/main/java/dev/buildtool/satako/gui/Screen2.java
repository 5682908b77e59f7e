// Replacement for the satako library's Screen2, written from this project's calls: a screen that
// knows its centre and draws its background before its widgets.
package dev.buildtool.satako.gui;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.ITextComponent;

public class Screen2 extends Screen {
    protected int centerX;
    protected int centerY;

    public Screen2(ITextComponent title) {
        super(title);
    }

    @Override
    public void init() {
        super.init();
        centerX = width / 2;
        centerY = height / 2;
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        renderBackground();
        super.render(mouseX, mouseY, partialTicks);
    }
}
