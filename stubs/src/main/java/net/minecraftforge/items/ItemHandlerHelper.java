// Stand-in for Forge's ItemHandlerHelper (1.15.2), so the mod runs here.
package net.minecraftforge.items;

import java.util.Objects;

import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b() || a.func_77973_b() != b.func_77973_b())
            return false;
        // Forge also requires the two stacks' capabilities to be compatible. Here only the item
        // and the tag are compared.
        return Objects.equals(a.func_77978_p(), b.func_77978_p());
    }

    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size == 0)
            return ItemStack.field_190927_a;
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(size);
        return copy;
    }

    // Comparator output: 1 when anything is inside, plus 14 x the average fullness of the slots.
    public static int calcRedstoneFromInventory(IItemHandler inv) {
        if (inv == null)
            return 0;
        int itemsFound = 0;
        float proportion = 0.0F;
        for (int slot = 0; slot < inv.getSlots(); slot++) {
            ItemStack stack = inv.getStackInSlot(slot);
            if (!stack.func_190926_b()) {
                proportion += (float) stack.func_190916_E() / (float) Math.min(inv.getSlotLimit(slot), stack.func_77976_d());
                itemsFound++;
            }
        }
        proportion = proportion / (float) inv.getSlots();
        return (int) Math.floor(proportion * 14.0F) + (itemsFound > 0 ? 1 : 0);
    }
}
