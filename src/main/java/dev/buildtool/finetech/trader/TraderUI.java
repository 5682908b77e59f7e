/*
 * Container screen that lists merchant names in a column starting at centerX, each followed by a
 * start-trading button. Unlike TraderScreen, a row shows only the display name, and rows are 18
 * pixels apart.
 */
package dev.buildtool.finetech.trader;

import dev.buildtool.finetech.FT;
import dev.buildtool.finetech.Tools;
import dev.buildtool.finetech.packets.StartTrade;
import dev.buildtool.satako.Container2;
import dev.buildtool.satako.gui.BetterButton;
import dev.buildtool.satako.gui.ContainerScreen2;
import dev.buildtool.satako.gui.Label;

import java.util.List;

import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;

/**
 * Lists merchants like TraderScreen does, and like it each button asks the server to start the
 * trade.
 */
public class TraderUI extends ContainerScreen2<Container2> {
    /**
     * init() reads entries by index and calls methods on each one, so every entry has to be
     * non-null.
     */
    List<AbstractVillagerEntity> abstractVillagers;

    public TraderUI(Container2 screenContainer, PlayerInventory inv, ITextComponent titleIn, List<AbstractVillagerEntity> abstractVillagers) {
        super(screenContainer, inv, titleIn, false);
        this.abstractVillagers = abstractVillagers;
    }

    @Override
    public void init() {
        super.init();
        Label list = new Label(centerX, 3, Tools.translated("merchant.list"));
        addButton(list);
        String trade = Tools.translated("start.trading");
        for (int i = 0; i < abstractVillagers.size(); i++) {
            AbstractVillagerEntity abstractVillager = abstractVillagers.get(i);
            // Row i sits 18 * i pixels under the heading's bottom edge, so the fourth name (i = 3)
            // is 54 pixels down. Its button starts where the label's measured width ends.
            Label label = new Label(centerX, list.y + list.getHeight() + 18 * i, abstractVillager.func_145748_c_().func_150261_e());
            addButton(label);
            // The server makes the player the customer and opens the merchant's window.
            BetterButton startTrading = new BetterButton(label.x + label.getWidth(), label.y, trade, button -> FT.CHANNEL.sendToServer(new StartTrade(abstractVillager.func_145782_y())));
            addButton(startTrading);
            startTrading.verticalScroll = true;
        }
    }
}
