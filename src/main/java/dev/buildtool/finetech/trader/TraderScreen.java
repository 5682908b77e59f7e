/*
 * Client screen that lists the merchants it was given, one row each, with a button that asks the
 * server to start trading. init() places a title label, then adds a row for each entry. A row is a
 * label with the display name, the level (VillagerEntity only), health and entity id, followed by
 * a button that sends StartTrade with that id over FT.CHANNEL.
 */
package dev.buildtool.finetech.trader;

import dev.buildtool.finetech.FT;
import dev.buildtool.finetech.Tools;
import dev.buildtool.finetech.packets.StartTrade;
import dev.buildtool.satako.gui.BetterButton;
import dev.buildtool.satako.gui.Label;
import dev.buildtool.satako.gui.Screen2;

import java.util.List;

import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.util.text.ITextComponent;

public class TraderScreen extends Screen2 {
    List<AbstractVillagerEntity> villagerEntities;

    public TraderScreen(ITextComponent titleIn, List<AbstractVillagerEntity> villagerEntity) {
        super(titleIn);
        this.villagerEntities = villagerEntity;
    }

    @Override
    public void init() {
        super.init();
        Label widget = addButton(new Label(centerX, 3, getNarrationMessage()));
        String trade = Tools.translated("start.trading");
        for (int i = 0; i < villagerEntities.size(); i++) {
            AbstractVillagerEntity abstractVillager = villagerEntities.get(i);
            // A skipped entry still uses its index, so its row stays blank instead of moving later
            // rows up.
            if (abstractVillager == null)
                continue;
            String level = ", ";
            if (abstractVillager instanceof VillagerEntity) {
                level += Tools.translated("level") + " " + ((VillagerEntity) abstractVillager).func_213700_eh().func_221132_c();
            }
            // Rows start at the title's bottom edge and step 20 pixels per index, so the third
            // entry (i = 2) sits 40 pixels below the title.
            Label label = new Label(3, widget.y + widget.getHeight() + 20 * i, abstractVillager.func_145748_c_().func_150261_e() + level + " ," + Tools.translated("health") + ": " + abstractVillager.func_110143_aJ() + " , id: " + abstractVillager.func_145782_y());
            addButton(label);
            // The button sits right after the label's measured width, and its lambda keeps this
            // row's villager, so the id is read when the button is pressed.
            BetterButton startTrading = new BetterButton(label.x + label.getWidth(), label.y, trade, button -> FT.CHANNEL.sendToServer(new StartTrade(abstractVillager.func_145782_y())));
            addButton(startTrading);
        }
    }
}
