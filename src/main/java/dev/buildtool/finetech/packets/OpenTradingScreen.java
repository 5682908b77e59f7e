/*
 * Holds villager entity ids, taken either from a list of villager entities or passed in directly
 * as an array.
 */
package dev.buildtool.finetech.packets;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;

public class OpenTradingScreen {
    public final int[] list;

    public OpenTradingScreen(List<AbstractVillagerEntity> villagers) {
        // Keeps the list's order, with one id per villager.
        list = villagers.stream().mapToInt(Entity::func_145782_y).toArray();
    }

    public OpenTradingScreen(int[] villagerIds) {
        list = villagerIds;
    }
}
