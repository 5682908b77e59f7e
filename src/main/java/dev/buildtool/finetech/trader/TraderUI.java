package dev.buildtool.finetech.trader;

import dev.buildtool.finetech.Tools;
import dev.buildtool.satako.Container2;
import dev.buildtool.satako.gui.BetterButton;
import dev.buildtool.satako.gui.ContainerScreen2;
import dev.buildtool.satako.gui.Label;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.merchant.villager.WanderingTraderEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;

/**
 * Lists merchants like TraderScreen does, but here the buttons act on the client-side entities
 * themselves instead of sending a packet.
 */
public class TraderUI extends ContainerScreen2<Container2> {
    List<AbstractVillagerEntity> abstractVillagers;

    public TraderUI(Container2 screenContainer, PlayerInventory inv, ITextComponent titleIn, List<AbstractVillagerEntity> abstractVillagers) {
        super(screenContainer, inv, titleIn, false);
        this.abstractVillagers = abstractVillagers;
    }

    @Override
    public void init() {
        super.init();
        // The player is read once when init runs, and every button lambda captures that reference.
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        Label list = new Label(centerX, 3, Tools.translated("merchant.list"));
        addButton(list);
        String trade = Tools.translated("start.trading");
        for (int i = 0; i < abstractVillagers.size(); i++) {
            AbstractVillagerEntity abstractVillager = abstractVillagers.get(i);
            // Rows are 18 pixels apart under the heading and start at centerX. Entries are not
            // checked for null here.
            Label label = new Label(centerX, list.y + list.getHeight() + 18 * i, abstractVillager.func_145748_c_().func_150261_e());
            addButton(label);
            BetterButton startTrading = new BetterButton(label.x + label.getWidth(), label.y, trade, button -> {
                // The customer is set before the merchant window opens. Wandering traders open at
                // level 1 and villagers at their own level. Any other merchant type gets a
                // customer but no window.
                abstractVillager.func_70932_a_(player);
                if (abstractVillager instanceof WanderingTraderEntity) {
                    abstractVillager.func_213707_a(player, abstractVillager.func_145748_c_(), 1);
                } else if (abstractVillager instanceof VillagerEntity) {
                    abstractVillager.func_213707_a(player, abstractVillager.func_145748_c_(), ((VillagerEntity) abstractVillager).func_213700_eh().func_221132_c());
                }
            });
            addButton(startTrading);
            // Only the buttons are flagged for vertical scrolling. The labels are not.
            startTrading.verticalScroll = true;
        }
    }
}
