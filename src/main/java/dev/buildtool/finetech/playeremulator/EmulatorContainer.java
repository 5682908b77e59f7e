/*
 * Builds the emulator's container from a packet buffer. It reads a block position and takes the
 * tile entity there, in the player's world, as the emulator. It then adds one slot over slot 0 of
 * its rightHand, plus the player inventory.
 */
package dev.buildtool.finetech.playeremulator;

import dev.buildtool.finetech.Containers;
import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;

public class EmulatorContainer extends Container2 {
    PlayerEmulatorEntity emulatorEntity;

    public EmulatorContainer(int i, PlayerInventory inventory, PacketBuffer packetBuffer) {
        super(Containers.EMULATOR, i);
        emulatorEntity = (PlayerEmulatorEntity) inventory.field_70458_d.field_70170_p.func_175625_s(packetBuffer.func_179259_c());
        // With no tile entity at that position, no slots are added.
        if (emulatorEntity != null) {
            this.func_75146_a(new ItemHandlerSlot(emulatorEntity.rightHand, 0, 72, 0));
            addPlayerInventory(inventory, 0, 54);
        }
    }
}
