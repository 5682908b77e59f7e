// Stand-in for Forge's ItemStackHandler (1.15.2), so the mod runs here: a list of stacks that is an
// item handler, saved as "Size" plus the stacks by slot.
package net.minecraftforge.items;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.util.INBTSerializable;

public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<CompoundNBT> {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        this(NonNullList.func_191197_a(size, ItemStack.field_190927_a));
    }

    public ItemStackHandler(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Nonnull
    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, @Nonnull ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
        return true;
    }

    // Fills the slot up to its limit with a copy of the stack and returns what did not fit.
    @Nonnull
    @Override
    public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        if (stack.func_190926_b())
            return ItemStack.field_190927_a;
        if (!isItemValid(slot, stack))
            return stack;
        ItemStack existing = stacks.get(slot);
        int limit = Math.min(getSlotLimit(slot), stack.func_77976_d());
        if (!existing.func_190926_b()) {
            if (!ItemHandlerHelper.canItemStacksStack(stack, existing))
                return stack;
            limit -= existing.func_190916_E();
        }
        if (limit <= 0)
            return stack;
        int moved = Math.min(limit, stack.func_190916_E());
        if (!simulate) {
            if (existing.func_190926_b())
                stacks.set(slot, ItemHandlerHelper.copyStackWithSize(stack, moved));
            else
                existing.func_190917_f(moved);
            onContentsChanged(slot);
        }
        return moved == stack.func_190916_E() ? ItemStack.field_190927_a : ItemHandlerHelper.copyStackWithSize(stack, stack.func_190916_E() - moved);
    }

    // Takes up to amount from the slot, shrinking its stack in place.
    @Nonnull
    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.func_190926_b())
            return ItemStack.field_190927_a;
        int taken = Math.min(amount, Math.min(existing.func_190916_E(), existing.func_77976_d()));
        // When the whole slot is taken, Forge hands back the slot's own stack object. This stub
        // always returns a copy and shrinks the stored stack to empty.
        ItemStack result = ItemHandlerHelper.copyStackWithSize(existing, taken);
        if (!simulate) {
            existing.func_190918_g(taken);
            if (existing.func_190926_b())
                stacks.set(slot, ItemStack.field_190927_a);
            onContentsChanged(slot);
        }
        return result;
    }

    protected void onContentsChanged(int slot) {
    }

    @Override
    public CompoundNBT serializeNBT() {
        ListNBT items = new ListNBT();
        for (int slot = 0; slot < stacks.size(); slot++) {
            ItemStack stack = stacks.get(slot);
            if (!stack.func_190926_b()) {
                CompoundNBT item = new CompoundNBT();
                item.func_74768_a("Slot", slot);
                stack.func_77955_b(item);
                items.add(item);
            }
        }
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_218657_a("Items", items);
        nbt.func_74768_a("Size", stacks.size());
        return nbt;
    }

    // A saved "Size" resizes the handler; the stacks go back into their slots.
    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        // Forge calls an onLoad hook after reading the stacks. This stub has no such hook.
        int size = nbt.func_74764_b("Size") ? nbt.func_74762_e("Size") : stacks.size();
        stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
        ListNBT items = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            CompoundNBT item = items.func_150305_b(i);
            int slot = item.func_74762_e("Slot");
            if (slot >= 0 && slot < size)
                stacks.set(slot, ItemStack.func_199557_a(item));
        }
    }
}
