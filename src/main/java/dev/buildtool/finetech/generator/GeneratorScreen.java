/*
 * Provides the client screen for the generator menu. On each background draw, it shows the stored
 * and maximum energy of the container's entity as green text centred above the panel.
 */
package dev.buildtool.finetech.generator;

import dev.buildtool.finetech.Tools;
import dev.buildtool.satako.Constants;
import dev.buildtool.satako.Methods;
import dev.buildtool.satako.gui.ContainerScreen2;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;

public class GeneratorScreen extends ContainerScreen2<GeneratorContainer> {
    public GeneratorScreen(GeneratorContainer container, PlayerInventory playerInventory, ITextComponent name) {
        super(container, playerInventory, name, true);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks,mouseX,mouseY);
        // The values come from the client's copy of the entity, so they show whatever the server's
        // block updates last synced. The text is drawn 20 pixels above the panel's top edge.
        String values=Tools.translated("energy")+": "+field_147002_h.entity.energyBank.getEnergyStored()+"/"+field_147002_h.entity.energyBank.getMaxEnergyStored();
        Methods.drawCenteredString(values,centerX,field_147009_r-20, Constants.GREEN);
    }
}
