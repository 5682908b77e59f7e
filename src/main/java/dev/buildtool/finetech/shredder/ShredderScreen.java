/*
 * Draws the shredder GUI over the base container screen. The input and outputs labels are placed
 * relative to field_147003_i and field_147009_r, while the shredder entity's progress and
 * collector energy are placed relative to the screen centre.
 */
package dev.buildtool.finetech.shredder;

import dev.buildtool.finetech.Tools;
import dev.buildtool.satako.Constants;
import dev.buildtool.satako.Methods;
import dev.buildtool.satako.gui.ContainerScreen2;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;

public class ShredderScreen extends ContainerScreen2<ShredderContainer> {

    public ShredderScreen(ShredderContainer container, PlayerInventory playerInventory, ITextComponent name) {
        super(container, playerInventory, name, true);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX,
                                 int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);
        Methods.drawString(Tools.translated("input"), field_147003_i + 15, field_147009_r + 8, Constants.BLUE);
        Methods.drawString(Tools.translated("outputs"), field_147003_i + 110, field_147009_r + 8, Constants.BLUE);
        // Integer division by 20 turns ticks into whole seconds, so a progress of 59 shows as 2.
        Methods.drawString(
            Tools.translated("process_time") + ": " + field_147002_h.shredderEntity.progress / 20, width / 2 - 40, height / 2 - 50,
            Constants.GREEN);
        Methods.drawString(
            Tools.translated("energy") + ": " + field_147002_h.shredderEntity.collector
                .getEnergyStored(), width / 2 - 40, height / 2 - 17, Constants.GREEN);
    }
}
