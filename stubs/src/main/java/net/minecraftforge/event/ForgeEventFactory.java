// Stand-in for Forge's ForgeEventFactory (1.15.2), so the mod runs here.
package net.minecraftforge.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

public class ForgeEventFactory {
    public static void onPlayerDestroyItem(PlayerEntity player, ItemStack stack, Hand hand) {
    }
}
