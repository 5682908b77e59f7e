// Stand-in for Minecraft 1.15.2's Inventory, so the mod runs here.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Inventory implements IInventory {
    private final NonNullList<ItemStack> items;

    public Inventory(ItemStack... stacks) {
        items = NonNullList.func_191197_a(stacks.length, ItemStack.field_190927_a);
        for (int i = 0; i < stacks.length; i++)
            items.set(i, stacks[i]);
    }

    @Override
    public int func_70302_i_() {
        return items.size();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // An index out of range throws here, where Minecraft's Inventory gives an empty stack.
        return items.get(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        return items.get(index).func_77979_a(count);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        items.set(index, stack);
    }
}
