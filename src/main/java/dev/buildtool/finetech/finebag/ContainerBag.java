/*
 * Provides the item menu for a held fine bag, with 36 slots backed by the bag stack's item-handler
 * capability, followed by the player's inventory. The constructor picks the bag from whichever
 * hand holds one and builds slot indices 0 to 35 before the player slots. The func_82846_b
 * override relies on that order: it moves stacks between the bag range and the player range and
 * then defers to the superclass.
 */
package dev.buildtool.finetech.finebag;

import dev.buildtool.finetech.Containers;
import dev.buildtool.finetech.FineItems;
import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class ContainerBag extends Container2 {
    public ContainerBag(int windowId, PlayerInventory playerInventory, PacketBuffer packetBuffer) {
        super(Containers.FINE_BAG, windowId);
        PlayerEntity player = playerInventory.field_70458_d;
        // If the stack from func_184614_ca is a fineBag it is used, otherwise the stack from
        // func_184592_cb is taken without checking its item.
        ItemStack itemStack = player.func_184614_ca().func_77973_b() == FineItems.fineBag ? player.func_184614_ca()
                : player.func_184592_cb();
        IItemHandler itemHandler = itemStack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
        int index = 0;
        // Columns form the outer loop, so index = column * 4 + row. For example, column 2, row 1
        // gets index 9 at x = 2 + 36 = 38, y = 4 + 18 = 22.
        for (int column = 0; column < 9; column++)
            for (int row = 0; row < 4; row++) {
                ItemHandlerSlot itemHandlerSlot = new ItemHandlerSlot(itemHandler, index++, 2 + column * 18, 4 + 18 * row);
                func_75146_a(itemHandlerSlot);
            }

        // Added after the 36 bag slots, so player slots start at index 36, which the range checks
        // in func_82846_b assume.
        addPlayerInventoryWithLockedItem(0,80,player,FineItems.fineBag);
    }

    /**
     * The player argument and the packet buffer are both unused; the main constructor never reads
     * the buffer, so passing null is harmless there.
     */
    public ContainerBag(int windowId, PlayerInventory playerInventory, PlayerEntity playerEntity) {
        this(windowId, playerInventory, (PacketBuffer) null);
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        ItemStack itemStack = func_75139_a(index).func_75211_c();
        // Bag slots 0 to 35 try to merge into the player range 36 to 72. Player slots 36 and up
        // try to merge into the bag range 0 to 36.
        if (index >= 0 && index < 36) {
            if (!this.func_75135_a(itemStack, 36, 72, false)) return ItemStack.field_190927_a;
        } else if (index > 35 && index < field_75151_b.size()) {
            if (!this.func_75135_a(itemStack, 0, 36, false)) return ItemStack.field_190927_a;
        }
        return super.func_82846_b(playerIn, index);
    }
}
