/*
 * Holds one shredder recipe as an input stack with at most two output stacks, and checks a stack
 * against the inputs of every recipe in the shared FT.shredderRecipes list. The getters return the
 * result of func_77946_l on each stored stack, not the stored fields.
 */
package dev.buildtool.finetech.shredder;

import dev.buildtool.finetech.FT;
import dev.buildtool.satako.Functions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

public class ShredderRecipe {

    private final ItemStack input;
    private final List<ItemStack> outputs; // Max 2 outputs only

    public ShredderRecipe(ItemStack input, ItemStack... outputs) {
        // Zero, one or two outputs are accepted; a third throws before any field is set.
        if (outputs.length > 2) throw new RuntimeException("Shredder recipe only allows 2 outputs");

        this.input = input;
        this.outputs = Arrays.asList(outputs);

    }

    public ItemStack getInput() {
        return input.func_77946_l();
    }

    public List<ItemStack> getOutputs() {
        ArrayList<ItemStack> arrayList = new ArrayList<>(2);
        for (ItemStack output : outputs)
            arrayList.add(output.func_77946_l());
        return arrayList;
    }

    public static boolean isItemInput(ItemStack candidate) {
        for (ShredderRecipe shredderRecipe : FT.shredderRecipes)
            if (Functions.areItemTypesEqual(shredderRecipe.getInput(), candidate))
                return true;

        return false;
    }
}
