// Stand-in for Minecraft 1.15.2's CriteriaTriggers (advancements are not kept here), so the mod runs here.
package net.minecraft.advancements;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class CriteriaTriggers {
    public static final PlacedBlockTrigger field_193137_x = new PlacedBlockTrigger();

    public static class PlacedBlockTrigger {
        public void func_193173_a(ServerPlayerEntity player, BlockPos pos, ItemStack item) {
        }
    }
}
