// Replacement for the satako library's Container2, written from this project's calls: a menu base
// that adds the player's 36 inventory slots.
package dev.buildtool.satako;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Container2 extends Container {
    public Container2(ContainerType<?> type, int windowId) {
        super(type, windowId);
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return true;
    }

    public void addPlayerInventory(PlayerEntity player, int x, int y) {
        addPlayerInventory(player.field_71071_by, x, y);
    }

    // The 27 main slots in three rows from (x, y), then the hotbar 58 pixels below.
    public void addPlayerInventory(PlayerInventory inventory, int x, int y) {
        addPlayerSlots(inventory, x, y, -1);
    }

    // As addPlayerInventory, but the slot holding the player's held stack of the item can neither
    // be taken from nor put into, so the open item stays where it is.
    public void addPlayerInventoryWithLockedItem(int x, int y, PlayerEntity player, Item item) {
        PlayerInventory inventory = player.field_71071_by;
        ItemStack held = Functions.getHeldItem(player, item);
        int locked = -1;
        for (int i = 0; i < 36 && held != null; i++)
            if (inventory.func_70301_a(i) == held) {
                locked = i;
                break;
            }
        addPlayerSlots(inventory, x, y, locked);
    }

    private void addPlayerSlots(PlayerInventory inventory, int x, int y, int locked) {
        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 9; column++) {
                int index = 9 + row * 9 + column;
                func_75146_a(playerSlot(inventory, index, x + column * 18, y + row * 18, index == locked));
            }
        for (int column = 0; column < 9; column++)
            func_75146_a(playerSlot(inventory, column, x + column * 18, y + 58, column == locked));
    }

    private Slot playerSlot(PlayerInventory inventory, int index, int x, int y, boolean locked) {
        if (!locked)
            return new Slot(inventory, index, x, y);
        return new Slot(inventory, index, x, y) {
            @Override
            public boolean func_82869_a(PlayerEntity player) {
                return false;
            }

            @Override
            public boolean func_75214_a(ItemStack stack) {
                return false;
            }
        };
    }
}
