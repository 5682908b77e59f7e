/*
 * Screen for DisenchanterContainer that labels the input, book and output slots. It also draws the
 * entity's energy progress, read from the container's entity reference every time the background
 * is drawn.
 */
package dev.buildtool.finetech.disenchanter;

import dev.buildtool.finetech.Tools;
import dev.buildtool.satako.Constants;
import dev.buildtool.satako.Methods;
import dev.buildtool.satako.gui.ContainerScreen2;
import dev.buildtool.satako.gui.Label;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;

public class DisenchanterScreen extends ContainerScreen2<DisenchanterContainer> {

    public DisenchanterScreen(DisenchanterContainer container, PlayerInventory inventory, ITextComponent name) {
        super(container, inventory, name, true);
    }

    @Override
    public void init() {
        super.init();

        // The label x offsets 3, 54 and 108 sit over the first three slot columns.
        Label inputitem = new Label(field_147003_i + 3, field_147009_r + 5, Tools.translated("input"));
        addButton(inputitem);

        Label bookds = new Label(field_147003_i + 54, field_147009_r + 5, Tools.translated("books"));
        addButton(bookds);

        Label output = new Label(field_147003_i + 108, field_147009_r + 5, Tools.translated("output"));
        addButton(output);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        // Shows "progress: 3200/22400" mid-cycle and 0/0 while no cost is set.
        Methods.drawCenteredString(Tools.translated("progress") + ": " + field_147002_h.entity.energyAccumulated + "/" + field_147002_h.entity.energyToReach,
                centerX, field_147009_r + 46, Constants.PASTEL2);
    }
}
