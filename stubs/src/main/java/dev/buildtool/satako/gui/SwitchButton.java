// Replacement for the satako library's SwitchButton, written from this project's calls: a button
// showing one of two texts by its state; the press handler flips the state.
package dev.buildtool.satako.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;

public class SwitchButton extends BetterButton {
    public boolean state;
    private final String textTrue;
    private final String textFalse;

    public SwitchButton(int x, int y, String textTrue, String textFalse, boolean state, Button.IPressable onPress) {
        super(x, y, textTrue.length() > textFalse.length() ? textTrue : textFalse, onPress);
        this.textTrue = textTrue;
        this.textFalse = textFalse;
        this.state = state;
    }

    @Override
    public String getMessage() {
        return state ? textTrue : textFalse;
    }
}
