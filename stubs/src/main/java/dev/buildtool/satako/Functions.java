// Replacement for the satako library's Functions, written from this project's calls.
package dev.buildtool.satako;

import java.lang.reflect.Field;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.IForgeRegistry;

public class Functions {
    // The hand holding the item, the main hand first; null when neither does.
    @Nullable
    public static Hand getHandHoldingItem(PlayerEntity player, Item item) {
        if (player.func_184614_ca().func_77973_b() == item)
            return Hand.MAIN_HAND;
        if (player.func_184592_cb().func_77973_b() == item)
            return Hand.OFF_HAND;
        return null;
    }

    // The held stack of the item, the main hand first; null when neither hand holds it.
    @Nullable
    public static ItemStack getHeldItem(PlayerEntity player, Item item) {
        Hand hand = getHandHoldingItem(player, item);
        return hand == null ? null : player.func_184586_b(hand);
    }

    // The first stack of the item in the handler (the handler's own stack), or null.
    @Nullable
    public static ItemStack searchItem(@Nullable IItemHandler itemHandler, Item item) {
        if (itemHandler == null)
            return null;
        for (int slot = 0; slot < itemHandler.getSlots(); slot++) {
            ItemStack stack = itemHandler.getStackInSlot(slot);
            if (!stack.func_190926_b() && stack.func_77973_b() == item)
                return stack;
        }
        return null;
    }

    // Inserts as much of the stack as the handler takes, slot by slot; the stack shrinks by what
    // went in. True when anything went in.
    public static boolean tryInsertItem(@Nullable IItemHandler itemHandler, ItemStack stack) {
        if (itemHandler == null || stack.func_190926_b())
            return false;
        ItemStack remainder = stack.func_77946_l();
        for (int slot = 0; slot < itemHandler.getSlots() && !remainder.func_190926_b(); slot++)
            remainder = itemHandler.insertItem(slot, remainder, false);
        int inserted = stack.func_190916_E() - remainder.func_190916_E();
        stack.func_190918_g(inserted);
        return inserted > 0;
    }

    public static boolean isPlayerInSurvival(PlayerEntity player) {
        return !player.func_184812_l_() && !player.func_175149_v();
    }

    // Same item, whatever the count.
    public static boolean areItemTypesEqual(ItemStack first, ItemStack second) {
        return first.func_77973_b() == second.func_77973_b();
    }

    public static String getBlockName(BlockState state) {
        return state.func_177230_c().func_200291_n().func_150261_e();
    }

    // The side, other than the facing, from which the block at pos gets power; null when none.
    @Nullable
    public static Direction isPoweredExceptSide(Direction facing, World world, BlockPos pos) {
        for (Direction side : Direction.values())
            if (side != facing && world.func_175709_b(pos.func_177972_a(side), side))
                return side;
        return null;
    }

    // Names the block and registers it. The item group is for a block item; this project passes
    // null and registers its block items itself.
    public static Block registerBlock(Block block, String namespace, String id, IForgeRegistry<Block> registry, @Nullable ItemGroup itemGroup) {
        block.setRegistryName(namespace, id);
        registry.register(block);
        return block;
    }

    // The class's declared field at that position, made accessible.
    public static Field getSecureField(Class<?> type, int index) {
        Field field = type.getDeclaredFields()[index];
        field.setAccessible(true);
        return field;
    }
}
