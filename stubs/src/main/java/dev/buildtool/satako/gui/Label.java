// Replacement for the satako library's Label, written from this project's calls: a line of text
// at (x, y); it takes no clicks.
package dev.buildtool.satako.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;

public class Label extends Widget {
    public Label(int x, int y, String text) {
        super(x, y, font().func_78256_a(text), font().field_78288_b, text);
        active = false;
    }

    @Override
    public void renderButton(int mouseX, int mouseY, float partialTicks) {
        font().func_211126_b(getMessage(), x, y, 0xFFFFFF);
    }

    private static FontRenderer font() {
        return Minecraft.func_71410_x().field_71466_p;
    }
}
