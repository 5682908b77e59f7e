// Stand-in for Minecraft 1.15.2's FontRenderer, so the mod runs here: every character is 6 pixels
// wide and each drawn string is kept, so what a screen or the HUD shows can be read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public final int field_78288_b = 9;
    public final List<Drawn> drawn = new ArrayList<>();

    public int func_78256_a(String text) {
        return text == null ? 0 : 6 * text.length();
    }

    public int func_211126_b(String text, float x, float y, int color) {
        drawn.add(new Drawn(text, x, y, color));
        return (int) x + func_78256_a(text);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        return func_211126_b(text, x, y, color);
    }

    public record Drawn(String text, float x, float y, int color) {
    }
}
