/*
 * Menu over a DisenchanterEntity. It places the entity's four item slots, then the player
 * inventory, so indices 0 to 3 are machine slots and 4 onward are the player's. The transfer
 * override routes stacks between these two ranges.
 */
package dev.buildtool.finetech.disenchanter;

import dev.buildtool.finetech.Containers;
import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.PacketBuffer;

public class DisenchanterContainer extends Container2 {
    DisenchanterEntity entity;

    public DisenchanterContainer(int windowId, PlayerInventory playerInventory, PacketBuffer packetBuffer) {
        super(Containers.DISENCHANTER, windowId);
        // The entity comes from a position in the buffer, both on the client (from openGui) and on
        // the server (from createMenu), so both sides share this one path.
        entity = (DisenchanterEntity) playerInventory.field_70458_d.field_70170_p.func_175625_s(packetBuffer.func_179259_c());

        // First slot inserting item
        this.func_75146_a(new ItemHandlerSlot(entity.itemHandler2, 0, 3, 23));

        // Second slot inserts books
        this.func_75146_a(new ItemHandlerSlot(entity.itemHandler2, 1, 57, 23));

        // Third slot extracts enchanted books
        this.func_75146_a(new ItemHandlerSlot(entity.itemHandler2, 2, 111, 23));

        // Fourth slot extracts disenchanted items
        this.func_75146_a(new ItemHandlerSlot(entity.itemHandler2, 3, 147, 23));

        // Add player inventory
        addPlayerInventory(playerInventory.field_70458_d, 3, 63);
    }

    /**
     * Slots 1 to 3 merge into the range from index 4 to the end. From the player range, enchanted
     * stacks go to slot 0 and stacks of the one compared Items type go to slot 1. Index 0 takes
     * none of these branches.
     */
    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        Slot clickedSlot = this.field_75151_b.get(index);
        if (clickedSlot.func_75216_d()) {
            ItemStack clickedStack = clickedSlot.func_75211_c();
            switch (index) {
                case 1:
                case 2:
                case 3: {
                    if (!this.func_75135_a(clickedStack, 4, this.field_75151_b.size(), false)) return ItemStack.field_190927_a;
                    break;
                }
                default: {
                    if (index > 3) {
                        if (clickedStack.func_77948_v()) {
                            // Move to first slot
                            if (!this.func_75135_a(clickedStack, 0, 1, false)) return ItemStack.field_190927_a;
                        } else if (clickedStack.func_77973_b() == Items.field_151122_aG) {
                            // Move to second slot
                            if (!this.func_75135_a(clickedStack, 1, 2, false)) return ItemStack.field_190927_a;
                        }
                    }
                }
            }
        }

        // Every case that has not already returned empty still falls through to the superclass
        // transfer, even after a merge above.
        return super.func_82846_b(playerIn, index);
    }
}
