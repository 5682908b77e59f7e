// Stand-in for Minecraft 1.15.2's PlayerInventory (36 main slots, armour, off hand), so the mod runs here.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> lists = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    public PlayerEntity field_70458_d;

    public PlayerInventory(PlayerEntity player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70462_a.get(field_70461_c);
    }

    @Override
    public int func_70302_i_() {
        return 41;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        for (NonNullList<ItemStack> list : lists) {
            if (index < list.size())
                return list.get(index);
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : lists) {
            if (index < list.size()) {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        return stack.func_190926_b() ? ItemStack.field_190927_a : stack.func_77979_a(count);
    }

    /**
     * This is simpler than Minecraft: it tops up matching main slots in order with no preference
     * for the held or off-hand slot, then puts the whole remainder into the first empty main slot.
     */
    public boolean func_70441_a(ItemStack stack) {
        for (ItemStack existing : field_70462_a)
            if (!existing.func_190926_b() && ItemStack.func_179545_c(existing, stack) && ItemStack.func_77970_a(existing, stack) && existing.func_77985_e()) {
                int moved = Math.min(stack.func_190916_E(), existing.func_77976_d() - existing.func_190916_E());
                existing.func_190917_f(moved);
                stack.func_190918_g(moved);
                if (stack.func_190926_b())
                    return true;
            }
        for (int i = 0; i < field_70462_a.size(); i++)
            if (field_70462_a.get(i).func_190926_b()) {
                field_70462_a.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
                return true;
            }
        return false;
    }

    public void func_70429_k() {
        for (NonNullList<ItemStack> list : lists)
            for (int i = 0; i < list.size(); i++)
                list.get(i).func_77945_a(field_70458_d.field_70170_p, field_70458_d, i, list == field_70462_a && i == field_70461_c);
    }
}
