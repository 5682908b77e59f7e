// Stand-in for Minecraft 1.15.2's InventoryHelper, so the mod runs here.
package net.minecraft.inventory;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {
    /**
     * Whole stacks are dropped at the block centre, without Minecraft's random split and spread.
     */
    public static void func_219961_a(World world, BlockPos pos, NonNullList<ItemStack> stacks) {
        for (ItemStack stack : stacks)
            if (!stack.func_190926_b())
                world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack.func_77946_l()));
    }
}
