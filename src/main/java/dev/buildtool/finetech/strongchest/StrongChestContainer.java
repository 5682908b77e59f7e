/*
 * Menu for a strong chest, built from a packet buffer holding the chest position, which is used to
 * find the entity in the player's world. Chest slots are laid out in a grid sized by the entity
 * type and slot count, followed by the player inventory. Shift-click moves stacks between the
 * chest range and the player range.
 */
package dev.buildtool.finetech.strongchest;

import dev.buildtool.finetech.Containers;
import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandler;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

public class StrongChestContainer extends Container2 {

    private final StrongChestEntity chestEntity;

    public StrongChestContainer(int windowId, PlayerInventory inventory, PacketBuffer packetBuffer) {
        super(Containers.STRONG_CHEST, windowId);

        BlockPos blockPos = packetBuffer.func_179259_c();
        StrongChestEntity strongChestEntity = (StrongChestEntity) inventory.field_70458_d.field_70170_p.func_175625_s(
            blockPos);
        this.chestEntity = strongChestEntity;
        initialize(strongChestEntity, inventory.field_70458_d);
    }

    private void initialize(StrongChestEntity strongChestEntity, PlayerEntity playerEntity) {
        int columns = 0, slotindex = 0;
        ItemHandler itemHandler = strongChestEntity.itemHandler;

        // Types 0 and 1 use 9 columns and type 2 uses 12, giving 6, 9 and 9 rows for 54, 81 and
        // 108 slots.
        switch (strongChestEntity.type) {
            case 0:
            case 1:
                columns = 9;
                break;
            case 2:
                columns = 12;
        }

        int rows = itemHandler.getSlots() / columns;

        for (int row = 0; row < rows; row++) {
            for (int colm = 0; colm < columns; colm++)
                func_75146_a(new ItemHandlerSlot(itemHandler, slotindex++, 3 + 18 * colm, 3 + 18 * row));
        }

        // The 12-column grid is wider, so the player inventory shifts 27 pixels right and starts
        // one row below the last chest row.
        this.addPlayerInventory(playerEntity, 3 + (columns == 12 ? 27 : 0), (rows + 1) * 18);
    }

    @Override
    public void func_75134_a(PlayerEntity playerIn) {
        super.func_75134_a(playerIn);

        if (chestEntity != null) chestEntity.func_70296_d();
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        Slot slot = func_75139_a(index);

        if (slot.func_75216_d()) {
            int slotcount = field_75151_b.size();
            ItemStack stack = slot.func_75211_c();

            // Chest slots occupy indices below the handler's slot count. A chest stack is merged
            // into the player range with the last argument true, and a player stack is merged into
            // the chest range with it false.
            if (index < chestEntity.itemHandler.getSlots()) {
                if (!this.func_75135_a(stack, chestEntity.itemHandler.getSlots(), slotcount, true))
                    return ItemStack.field_190927_a;
            } else if (!this.func_75135_a(stack, 0, chestEntity.itemHandler.getSlots(), false))
                return ItemStack.field_190927_a;
        }

        return super.func_82846_b(playerIn, index);
    }
}
