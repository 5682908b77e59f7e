/*
 * Capability provider that gives its stack one 36-slot ItemHandler under Forge's item handler
 * capability, made together with the provider and returned by every getInstance call.
 */
package dev.buildtool.finetech.capabilities;

import dev.buildtool.satako.ItemHandler;
import dev.buildtool.satako.api.CapabilityProvider;

import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class ItemHandlerProvider implements CapabilityProvider<CompoundNBT, IItemHandler> {
    private IItemHandler itemHandler = new ItemHandler(36);

    @Override
    public Capability<IItemHandler> getCapability() {
        return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY;
    }

    @Override
    public IItemHandler getInstance() {
        return itemHandler;
    }
}
