// Replacement for the satako library's ItemHandlerSlot, written from this project's calls: a menu
// slot over one slot of an item handler.
package dev.buildtool.satako;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.inventory.container.Slot;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class ItemHandlerSlot extends Slot {
    protected final IItemHandler itemHandler;
    protected final int index;
    protected IntegerColor color;

    public ItemHandlerSlot(IItemHandler itemHandler, int index, int x, int y) {
        super(null, index, x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    // The colour the slot's frame is drawn in.
    public void setColor(IntegerColor color) {
        this.color = color;
    }

    @Override
    public ItemStack func_75211_c() {
        return itemHandler.getStackInSlot(index);
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        func_75218_e();
    }

    @Override
    public void func_75218_e() {
        if (itemHandler instanceof ItemHandler)
            ((ItemHandler) itemHandler).onContentsChanged(index);
    }

    // Valid when the handler would take some of the stack into this slot were it empty.
    @Override
    public boolean func_75214_a(ItemStack stack) {
        if (stack.func_190926_b())
            return false;
        ItemStack remainder;
        if (itemHandler instanceof IItemHandlerModifiable) {
            IItemHandlerModifiable handler = (IItemHandlerModifiable) itemHandler;
            ItemStack current = handler.getStackInSlot(index);
            handler.setStackInSlot(index, ItemStack.field_190927_a);
            remainder = handler.insertItem(index, stack, true);
            handler.setStackInSlot(index, current);
        } else
            remainder = itemHandler.insertItem(index, stack, true);
        return remainder.func_190916_E() < stack.func_190916_E();
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        return itemHandler.extractItem(index, amount, false);
    }

    @Override
    public int func_75219_a() {
        return itemHandler.getSlotLimit(index);
    }

    @Override
    public int func_178170_b(ItemStack stack) {
        return Math.min(itemHandler.getSlotLimit(index), stack.func_77976_d());
    }

    @Override
    public boolean func_82869_a(PlayerEntity player) {
        return !itemHandler.extractItem(index, 1, true).func_190926_b();
    }
}
