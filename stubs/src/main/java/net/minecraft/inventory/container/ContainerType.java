// Stand-in for Minecraft 1.15.2's ContainerType (with Forge's factory), so the mod runs here.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> {
    private final IContainerFactory<T> factory;

    public ContainerType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    public T create(int windowId, PlayerInventory inv, PacketBuffer data) {
        return factory.create(windowId, inv, data);
    }
}
