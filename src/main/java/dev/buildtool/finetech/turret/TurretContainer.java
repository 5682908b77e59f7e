/*
 * Container for a Turret. It reads the entity id from the buffer and finds that entity in the
 * player's world. It then lays out weapon slot 0 at (72, 0), 27 ammunition slots in three rows of
 * nine starting at y 36, and the player inventory at y 108.
 */
package dev.buildtool.finetech.turret;

import dev.buildtool.finetech.Containers;
import dev.buildtool.satako.Constants;
import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;

public class TurretContainer extends Container2 {
    Turret turret;

    public TurretContainer(int i, PlayerInventory playerInventory, PacketBuffer packetBuffer) {
        super(Containers.TURRET, i);
        int enttyid = packetBuffer.readInt();
        turret = (Turret) playerInventory.field_70458_d.field_70170_p.func_73045_a(enttyid);
        func_75146_a(new ItemHandlerSlot(turret.weapon, 0, 72, 0));
        int slot = 0;
        for (int j = 0; j < 3; j++) {
            for (int k = 0; k < 9; k++) {
                // Slot index runs row by row, so j = 1, k = 4 is slot 13, drawn at (72, 54).
                ItemHandlerSlot slotIn = new ItemHandlerSlot(turret.inventory, slot, k * 18, (j + 2) * 18);
                slotIn.setColor(Constants.PASTEL2);
                func_75146_a(slotIn);
                slot++;
            }
        }
        addPlayerInventory(playerInventory, 0, 108);
    }
}
