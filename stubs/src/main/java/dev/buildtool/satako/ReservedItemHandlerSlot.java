// Replacement for the satako library's ReservedItemHandlerSlot, written from this project's calls:
// an output slot; the player can take from it but put nothing in.
package dev.buildtool.satako;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class ReservedItemHandlerSlot extends ItemHandlerSlot {
    public ReservedItemHandlerSlot(IItemHandler itemHandler, int index, int x, int y) {
        super(itemHandler, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }
}
