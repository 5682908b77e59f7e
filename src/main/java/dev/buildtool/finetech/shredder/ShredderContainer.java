/*
 * Builds the shredder's menu on both sides. It reads a block position from the buffer and finds
 * the ShredderEntity at that position in the player's world. It then adds one input slot, which
 * accepts only stacks that Tools.dustExists allows, the two output slots and the player inventory.
 * Handler slot 1 gets no slot here.
 */
package dev.buildtool.finetech.shredder;

import dev.buildtool.finetech.Containers;
import dev.buildtool.finetech.Tools;
import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;
import dev.buildtool.satako.ReservedItemHandlerSlot;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

public class ShredderContainer extends Container2 {

    ShredderEntity shredderEntity;

    public ShredderContainer(int windowId, PlayerInventory inventory, PacketBuffer buffer) {
        super(Containers.SHREDDER, windowId);
        shredderEntity = (ShredderEntity) inventory.field_70458_d.
                field_70170_p.
                func_175625_s(buffer.func_179259_c());
        this.func_75146_a(new ItemHandlerSlot(shredderEntity.shredderItemHandler, 0, 20, 20) {
            @Override
            public boolean func_75214_a(ItemStack stack) {
                return Tools.dustExists(shredderEntity.func_145831_w(), stack);
            }
        });
        // Slot 3 is the main output and slot 2 the second output, stacked at x = 126.
        this.func_75146_a(new ReservedItemHandlerSlot(shredderEntity.shredderItemHandler, 3, 126, 20));
        this.func_75146_a(new ReservedItemHandlerSlot(shredderEntity.shredderItemHandler, 2, 126, 40));
        addPlayerInventory(inventory, 0, 90);
    }
}
