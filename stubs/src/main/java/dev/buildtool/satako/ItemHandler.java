// Replacement for the satako library's ItemHandler, written from this project's calls: Forge's
// ItemStackHandler that knows the block entity it belongs to.
package dev.buildtool.satako;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraftforge.items.ItemStackHandler;

public class ItemHandler extends ItemStackHandler {
    @Nullable
    private final TileEntity owner;

    public ItemHandler(int size) {
        this(size, null);
    }

    // A change marks the owner dirty.
    public ItemHandler(int size, @Nullable TileEntity owner) {
        super(size);
        this.owner = owner;
    }

    public NonNullList<ItemStack> getItems() {
        return stacks;
    }

    @Nullable
    public TileEntity getOwner() {
        return owner;
    }

    @Override
    protected void onContentsChanged(int slot) {
        if (owner != null)
            owner.func_70296_d();
    }
}
