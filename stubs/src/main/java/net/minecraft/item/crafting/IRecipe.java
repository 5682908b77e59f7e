// Stand-in for Minecraft 1.15.2's IRecipe, so the mod runs here.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public interface IRecipe<C> {
    NonNullList<Ingredient> func_192400_c();

    ItemStack func_77571_b();

    ResourceLocation func_199560_c();
}
