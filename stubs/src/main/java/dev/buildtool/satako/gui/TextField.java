// Replacement for the satako library's TextField, written from this project's calls: a 20 pixel
// high text field starting with the given text.
package dev.buildtool.satako.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.TextFieldWidget;

public class TextField extends TextFieldWidget {
    // As wide as the text plus room for a few more characters, at least 60.
    public TextField(int x, int y, String text) {
        this(x, y, text, Math.max(60, Minecraft.func_71410_x().field_71466_p.func_78256_a(text) + 40));
    }

    public TextField(int x, int y, String text, int width) {
        super(Minecraft.func_71410_x().field_71466_p, x, y, width, 20, "");
        func_146180_a(text);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
