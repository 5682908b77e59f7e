/*
 * Provides the menu for a generator: a single fuel slot backed by the entity's item handler, plus
 * the player's inventory. The entity is found from a block position read from the packet buffer.
 * Both server and client use the same path, because GeneratorEntity.createMenu writes its own
 * position into a fresh buffer.
 */
package dev.buildtool.finetech.generator;

import dev.buildtool.finetech.Containers;
import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.items.IItemHandler;

public class GeneratorContainer extends Container2 {
    public GeneratorContainer(int windowId, PlayerInventory playerInventory, PacketBuffer packetBuffer) {
        super(Containers.GENERATOR, windowId);
        // A position that does not hold a GeneratorEntity would fail the cast here, so callers
        // must send the generator's own position.
        entity= (GeneratorEntity) playerInventory.field_70458_d.field_70170_p.func_175625_s(packetBuffer.func_179259_c());
        // Slot index 0 is the generator's only fuel slot, the same slot its tick reads.
        func_75146_a(new HandlerFuelSlot(entity.allHandler, 0, 75, 3));
        addPlayerInventory(playerInventory, 3, 39);
    }

    public GeneratorEntity entity;

    /**
     * Limits what the menu lets the player place, using the same burn-time check as
     * AccumulatorHandler.insertItem, so the GUI and automation accept the same items.
     */
    static class HandlerFuelSlot extends ItemHandlerSlot {

        public HandlerFuelSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
            super(itemHandler, index, xPosition, yPosition);
        }
        @Override
        public boolean func_75214_a(ItemStack stack) {

            return ForgeHooks.getBurnTime(stack)>0;
        }
    }
}
