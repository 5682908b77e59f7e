// Replacement for the satako library's ButtonGroup, written from this project's calls: radio
// buttons of which one at most is selected.
package dev.buildtool.satako.gui;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ButtonGroup {
    private final List<RadioButton> buttons = new ArrayList<>();
    private RadioButton selected;

    public void add(RadioButton button) {
        buttons.add(button);
    }

    // Makes the added buttons select themselves in this group when pressed.
    public void connect() {
        for (RadioButton button : buttons)
            button.group = this;
    }

    public void setSelected(RadioButton button) {
        selected = button;
    }

    @Nullable
    public RadioButton getSelected() {
        return selected;
    }
}
