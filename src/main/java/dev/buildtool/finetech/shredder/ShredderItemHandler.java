/*
 * Restricts insertion for the shredder's slots. The input slot takes only stacks for which
 * Tools.dustExists is true, and the main output takes only stacks that Tools.isDust accepts. Every
 * other slot or stack is returned unchanged, so nothing is inserted.
 */
package dev.buildtool.finetech.shredder;

import dev.buildtool.finetech.Tools;
import dev.buildtool.satako.ItemHandler;

import javax.annotation.Nonnull;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeHooks;

public class ShredderItemHandler extends ItemHandler {
    public ShredderItemHandler(int size, TileEntity tileEntity) {
        super(size, tileEntity);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        Item item = stack.func_77973_b();
        if (slot == ShredderEntity.INPUT &&
                Tools.dustExists(getOwner().func_145831_w(), stack)) {
            return super.insertItem(slot, stack, simulate);
        } else if (slot == ShredderEntity.MAIN_OUPUT &&
                Tools.isDust(stack, getOwner().func_145831_w())) {
            return super.insertItem(slot, stack, simulate);
        } else if (simulate && slot == ShredderEntity.INPUT &&
                item != Items.field_222065_kN &&
                ForgeHooks.getBurnTime(stack) == 0) {
            return stack;
        }
        return stack;
    }

    @Nonnull
    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // A simulated pull from the input slot returns empty, so callers that simulate see nothing
        // to take. Real extraction, as ShredderEntity uses, goes to the superclass.
        if (simulate && slot == ShredderEntity.INPUT) return ItemStack.field_190927_a;
        return super.extractItem(slot, amount, simulate);
    }
}
