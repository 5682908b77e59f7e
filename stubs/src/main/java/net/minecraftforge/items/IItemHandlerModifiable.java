// Stand-in for Forge's IItemHandlerModifiable (1.15.2), so the mod runs here.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
