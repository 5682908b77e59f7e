/*
 * Builds the menu for the stack in the player's main hand: a grid of green slots backed by that
 * stack's item-handler capability, then the player's own inventory with the launcher item locked.
 * Both constructors run the same setup.
 */
package dev.buildtool.finetech.launcher;

import dev.buildtool.finetech.Containers;
import dev.buildtool.finetech.FineItems;
import dev.buildtool.satako.Constants;
import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class ContainerLauncher extends Container2 {

	public ContainerLauncher(int windowId, PlayerInventory playerInventory, PacketBuffer buffer) {
		super(Containers.LAUNCHER, windowId);
		initialize(playerInventory);
	}

	public ContainerLauncher(int windowId, PlayerInventory playerInventory, PlayerEntity playerEntity) {
		super(Containers.LAUNCHER, windowId);
		initialize(playerInventory);
	}

	private void initialize(PlayerInventory playerInventory) {
		PlayerEntity playerEntity = playerInventory.field_70458_d;
		IItemHandler itemHandler = playerEntity.func_184614_ca().getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
		int i = 0;
		for(int j = 0; j < 9; ++j) {
			for(int k = 0; k < 4; ++k) {
				// Slot index rises down each column first, so column j, row k is index j*4+k at
				// x=2+18j, y=4+18k; column 1, row 2 is index 6 at (20, 40), and the grid covers
				// indexes 0 to 35.
				ItemHandlerSlot itemHandlerSlot = new ItemHandlerSlot(itemHandler, i++, 2 + j * 18, 4 + 18 * k);
				func_75146_a(itemHandlerSlot);
				itemHandlerSlot.setColor(Constants.GREEN);
			}
		}
		addPlayerInventoryWithLockedItem(0, 80, playerEntity, FineItems.launcher);
	}
}
