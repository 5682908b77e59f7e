// Stand-in for Minecraft 1.15.2's Container, so the mod runs here.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();
    public final int field_75152_c;
    @Nullable
    private final ContainerType<?> type;

    protected Container(@Nullable ContainerType<?> type, int windowId) {
        this.type = type;
        this.field_75152_c = windowId;
    }

    /**
     * A null type is returned as is, where Minecraft throws.
     */
    public ContainerType<?> func_216957_a() {
        return type;
    }

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    public abstract boolean func_75145_c(PlayerEntity player);

    public ItemStack func_82846_b(PlayerEntity player, int index) {
        Slot slot = field_75151_b.get(index);
        return slot != null ? slot.func_75211_c() : ItemStack.field_190927_a;
    }

    /**
     * This is empty, so the item held on the cursor is not dropped on close as in Minecraft.
     */
    public void func_75134_a(PlayerEntity player) {
    }

    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean merged = false;
        int i = reverseDirection ? endIndex - 1 : startIndex;
        if (stack.func_77985_e()) {
            while (!stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex)) {
                Slot slot = field_75151_b.get(i);
                ItemStack existing = slot.func_75211_c();
                if (!existing.func_190926_b() && ItemStack.func_179545_c(stack, existing) && ItemStack.func_77970_a(stack, existing)) {
                    int total = existing.func_190916_E() + stack.func_190916_E();
                    int max = Math.min(slot.func_178170_b(existing), stack.func_77976_d());
                    if (total <= max) {
                        stack.func_190920_e(0);
                        existing.func_190920_e(total);
                        slot.func_75218_e();
                        merged = true;
                    } else if (existing.func_190916_E() < max) {
                        stack.func_190918_g(max - existing.func_190916_E());
                        existing.func_190920_e(max);
                        slot.func_75218_e();
                        merged = true;
                    }
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        if (!stack.func_190926_b()) {
            i = reverseDirection ? endIndex - 1 : startIndex;
            while (reverseDirection ? i >= startIndex : i < endIndex) {
                Slot slot = field_75151_b.get(i);
                if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
                    int max = slot.func_178170_b(stack);
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), Math.min(max, stack.func_77976_d()))));
                    slot.func_75218_e();
                    merged = true;
                    break;
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        return merged;
    }
}
