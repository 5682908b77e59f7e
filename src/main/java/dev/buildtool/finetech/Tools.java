/*
 * Provides a translation helper that prefixes keys with "ft." and three smelting checks built on
 * the same recipe scan. That scan keeps the furnace recipes from the world's recipe list whose
 * first ingredient's first matching stack is tagged as an ore or as a dust. isOre and isDust test
 * an item against those recipes' first ingredients, and dustExists pairs the ore and dust sets by
 * their outputs. Each call rebuilds its sets from scratch, so nothing is cached between calls.
 */
package dev.buildtool.finetech;

import dev.buildtool.satako.Functions;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;
import net.minecraftforge.common.Tags;
import net.minecraftforge.fml.ForgeI18n;

public class Tools {
    /**
     * For example, translated("not.found") parses the key "ft.not.found" with the given params.
     */
    public static String translated(String message, Object... params) {
        return ForgeI18n.parseMessage("ft." + message, params);
    }

    public static boolean isOre(ItemStack item, World world) {
        // The length check skips ingredients with no matching stacks before index 0 is read; only
        // that first stack decides whether a recipe counts as an ore recipe.
        Set<IRecipe<?>> oresIn = world.func_199532_z().func_199510_b().stream()
            .filter(iRecipe -> iRecipe instanceof FurnaceRecipe && iRecipe.func_192400_c().get(0).func_193365_a().length > 0 && iRecipe.func_192400_c().get(0).func_193365_a()[0].func_77973_b().func_206844_a(Tags.Items.ORES))
            .collect(Collectors.toSet());
        for (IRecipe<?> iRecipe : oresIn) {
            // The item counts as ore when any kept recipe's first ingredient accepts it, not only
            // when it equals the tagged stack that put the recipe in the set.
            if (iRecipe.func_192400_c().get(0).test(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works as isOre does but with the dusts tag, and returns false when no dust recipe's first
     * ingredient accepts the item.
     */
    public static boolean isDust(ItemStack item, World world) {
        Set<IRecipe<?>> dustsIn = world.func_199532_z().func_199510_b().stream()
            .filter(iRecipe -> iRecipe instanceof FurnaceRecipe && iRecipe.func_192400_c().get(0).func_193365_a().length > 0 && iRecipe.func_192400_c().get(0).func_193365_a()[0].func_77973_b().func_206844_a(Tags.Items.DUSTS))
            .collect(Collectors.toSet());
        for (IRecipe<?> recipe : dustsIn) {
            if (recipe.func_192400_c().get(0).test(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when an ore recipe accepting forOre and some dust recipe have outputs that
     * Functions.areItemTypesEqual treats as equal, e.g. an ore and a dust that both smelt to the
     * same ingot; if no ore recipe accepts forOre, the result is false.
     */
    public static boolean dustExists(World world, ItemStack forOre) {
        Set<IRecipe<?>> dustsIn = world.func_199532_z().func_199510_b().stream()
            .filter(iRecipe -> iRecipe instanceof FurnaceRecipe && iRecipe.func_192400_c().get(0).func_193365_a().length > 0 && iRecipe.func_192400_c().get(0).func_193365_a()[0].func_77973_b().func_206844_a(Tags.Items.DUSTS))
            .collect(Collectors.toSet());
        Set<IRecipe<?>> oresIn = world.func_199532_z().func_199510_b().stream()
            .filter(iRecipe -> iRecipe instanceof FurnaceRecipe && iRecipe.func_192400_c().get(0).func_193365_a().length > 0 && iRecipe.func_192400_c().get(0).func_193365_a()[0].func_77973_b().func_206844_a(Tags.Items.ORES))
            .collect(Collectors.toSet());
        for (IRecipe<?> iRecipe : oresIn) {
            if (iRecipe.func_192400_c().get(0).test(forOre)) {
                ItemStack oreOut = iRecipe.func_77571_b();
                for (IRecipe<?> recipe : dustsIn) {
                    ItemStack dustOut = recipe.func_77571_b();
                    if (Functions.areItemTypesEqual(dustOut, oreOut)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
