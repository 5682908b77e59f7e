// Stand-in for Minecraft 1.15.2's TextFieldWidget, so the mod runs here.
package net.minecraft.client.gui.widget;

import java.util.function.Predicate;

import net.minecraft.client.gui.FontRenderer;

public class TextFieldWidget extends Widget {
    private final FontRenderer font;
    private String text = "";
    private int maxStringLength = 32;
    private boolean focused;
    private Predicate<String> validator = text -> true;

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, String message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public String func_146179_b() {
        return text;
    }

    // Text the validator refuses leaves the field as it was.
    public void func_146180_a(String text) {
        if (validator.test(text))
            this.text = text.length() > maxStringLength ? text.substring(0, maxStringLength) : text;
    }

    public void func_200675_a(Predicate<String> validator) {
        this.validator = validator;
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    // A click inside focuses the field, a click outside unfocuses it.
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!visible)
            return false;
        func_146195_b(active && clicked(mouseX, mouseY));
        return focused;
    }

    // Typing goes into the focused field.
    @Override
    public boolean charTyped(char character, int modifiers) {
        if (!focused || !active || !visible || Character.isISOControl(character))
            return false;
        func_146180_a(text + character);
        return true;
    }

    @Override
    public void renderButton(int mouseX, int mouseY, float partialTicks) {
        font.func_175063_a(text, x + 4, y + (height - 8) / 2, 0xE0E0E0);
    }
}
