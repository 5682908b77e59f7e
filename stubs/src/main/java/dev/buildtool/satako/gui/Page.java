// Replacement for the satako library's Page, written from this project's calls: widgets shown and
// hidden together.
package dev.buildtool.satako.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.widget.Widget;

public class Page {
    private final List<Widget> widgets = new ArrayList<>();

    // A page starts hidden: an added widget shows only once the page is shown.
    public void add(Widget widget) {
        widget.visible = false;
        widgets.add(widget);
    }

    public void show() {
        for (Widget widget : widgets)
            widget.visible = true;
    }

    public void hide() {
        for (Widget widget : widgets)
            widget.visible = false;
    }
}
