// Stand-in for Minecraft 1.15.2's Widget, so the mod runs here.
package net.minecraft.client.gui.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

public abstract class Widget {
    public int x;
    public int y;
    protected int width;
    protected int height;
    private String message;
    public boolean active = true;
    public boolean visible = true;

    public Widget(int x, int y, int width, int height, String message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        if (visible)
            renderButton(mouseX, mouseY, partialTicks);
    }

    // Draws the message centred on the widget.
    public void renderButton(int mouseX, int mouseY, float partialTicks) {
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        String text = getMessage();
        // Only the message is drawn; the game first draws the button's texture behind it.
        font.func_175063_a(text, x + width / 2 - font.func_78256_a(text) / 2, y + (height - 8) / 2, active ? 0xFFFFFF : 0xA0A0A0);
    }

    public void onClick(double mouseX, double mouseY) {
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // The game also plays the click sound before onClick.
        if (active && visible && button == 0 && clicked(mouseX, mouseY)) {
            onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public boolean charTyped(char character, int modifiers) {
        return false;
    }

    protected boolean clicked(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
}
