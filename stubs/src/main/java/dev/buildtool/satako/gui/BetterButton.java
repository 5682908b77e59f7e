// Replacement for the satako library's BetterButton, written from this project's calls: a button
// as wide as its text.
package dev.buildtool.satako.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;

public class BetterButton extends Button {
    // Set on buttons that scroll with the screen's list.
    public boolean verticalScroll;

    public BetterButton(int x, int y, String text, Button.IPressable onPress) {
        super(x, y, Minecraft.func_71410_x().field_71466_p.func_78256_a(text) + 8, 20, text, onPress);
    }

    public int getY() {
        return y;
    }
}
