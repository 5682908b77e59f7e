// Replacement for the satako library's RadioButton, written from this project's calls: a button
// of a ButtonGroup; pressing it selects it in its group, then runs its click handler.
package dev.buildtool.satako.gui;

import net.minecraft.client.gui.widget.button.Button;

public class RadioButton extends BetterButton {
    // The value the button stands for: its text.
    public final String string;
    ButtonGroup group;
    private Button.IPressable clickHandler;

    public RadioButton(int x, int y, String text) {
        super(x, y, text, null);
        this.string = text;
    }

    public void setClickHandler(Button.IPressable clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void onPress() {
        if (group != null)
            group.setSelected(this);
        if (clickHandler != null)
            clickHandler.onPress(this);
    }
}
