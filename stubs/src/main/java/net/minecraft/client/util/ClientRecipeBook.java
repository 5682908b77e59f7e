// Stand-in for Minecraft 1.15.2's ClientRecipeBook, so the mod runs here.
package net.minecraft.client.util;

import net.minecraft.item.crafting.RecipeManager;

public class ClientRecipeBook {
    private final RecipeManager recipeManager;

    public ClientRecipeBook(RecipeManager recipeManager) {
        this.recipeManager = recipeManager;
    }
}
