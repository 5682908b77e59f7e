/*
 * Forge event handler that attaches a new ItemHandlerProvider to each ItemStack whose item is
 * fineBag or launcher, under the fine_technology:item_container key; stacks of other items get
 * nothing. Because the handler method is not static, an instance of this class has to be
 * registered on the event bus.
 */
package dev.buildtool.finetech.capabilities;

import dev.buildtool.finetech.FineItems;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Controller {
    public static final ResourceLocation ITEM_CONTAINER = new ResourceLocation("fine_technology", "item_container");

    @SubscribeEvent
    public void addCapabilities(AttachCapabilitiesEvent<ItemStack> capabilitiesEvent) {
        ItemStack itemStack = capabilitiesEvent.getObject();
        Item item = itemStack.func_77973_b();
        if (item == FineItems.fineBag) {
            // A separate provider per stack gives each stack its own handler rather than one
            // shared between stacks.
            capabilitiesEvent.addCapability(ITEM_CONTAINER, new ItemHandlerProvider());
        } else if (item == FineItems.launcher) {
            capabilitiesEvent.addCapability(ITEM_CONTAINER, new ItemHandlerProvider());
        }
    }
}
