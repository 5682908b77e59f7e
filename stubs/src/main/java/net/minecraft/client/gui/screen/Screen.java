// Stand-in for Minecraft 1.15.2's Screen, so the mod runs here.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen {
    protected final ITextComponent title;
    protected final List<Widget> buttons = new ArrayList<>();
    protected Minecraft minecraft;
    protected FontRenderer font;
    public int width;
    public int height;

    protected Screen(ITextComponent title) {
        this.title = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.field_71466_p;
        this.width = width;
        this.height = height;
        buttons.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends Widget> T addButton(T button) {
        buttons.add(button);
        return button;
    }

    public List<Widget> children() {
        return buttons;
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        for (Widget button : new ArrayList<>(buttons))
            button.render(mouseX, mouseY, partialTicks);
    }

    /**
     * Draws nothing here; the game darkens the screen with a gradient, or tiles the dirt
     * background when no world is loaded.
     */
    public void renderBackground() {
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Widget widget : new ArrayList<>(buttons))
            if (widget.mouseClicked(mouseX, mouseY, button))
                return true;
        return false;
    }

    /**
     * Each widget is tried in turn, where the game sends typing only to the focused child.
     */
    public boolean charTyped(char character, int modifiers) {
        for (Widget widget : buttons)
            if (widget.charTyped(character, modifiers))
                return true;
        return false;
    }

    public void removed() {
    }

    public void onClose() {
        minecraft.func_147108_a(null);
    }

    public String getNarrationMessage() {
        return title.func_150261_e();
    }

    public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, x - font.func_78256_a(text) / 2, y, color);
    }
}
