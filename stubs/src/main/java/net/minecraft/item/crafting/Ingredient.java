// Stand-in for Minecraft 1.15.2's Ingredient, so the mod runs here.
package net.minecraft.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] stacks;

    private Ingredient(ItemStack[] stacks) {
        this.stacks = stacks;
    }

    public static Ingredient func_199804_a(IItemProvider... items) {
        return new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    public ItemStack[] func_193365_a() {
        return stacks;
    }

    // A stack matches when one of the ingredient's stacks is of its item.
    @Override
    public boolean test(ItemStack stack) {
        return Arrays.stream(stacks).anyMatch(accepted -> accepted.func_77973_b() == stack.func_77973_b());
    }
}
