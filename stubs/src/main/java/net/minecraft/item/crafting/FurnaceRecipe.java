// Stand-in for Minecraft 1.15.2's FurnaceRecipe, so the mod runs here.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public class FurnaceRecipe implements IRecipe<IInventory> {
    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStack result;

    /**
     * Group, experience and cook time are dropped here; vanilla keeps them for its getters.
     */
    public FurnaceRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookTime) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
        ingredients.add(ingredient);
        return ingredients;
    }

    @Override
    public ItemStack func_77571_b() {
        return result;
    }

    @Override
    public ResourceLocation func_199560_c() {
        return id;
    }
}
