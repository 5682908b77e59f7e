// Stand-in for Minecraft 1.15.2's RecipeManager (one for the whole process, filled from the mods' data by the loader), so the mod runs here.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecipeManager {
    public static final RecipeManager INSTANCE = new RecipeManager();
    private final List<IRecipe<?>> recipes = new ArrayList<>();

    public void add(IRecipe<?> recipe) {
        recipes.add(recipe);
    }

    public Collection<IRecipe<?>> func_199510_b() {
        return recipes;
    }
}
