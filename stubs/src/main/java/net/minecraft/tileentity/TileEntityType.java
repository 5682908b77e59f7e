// Stand-in for Minecraft 1.15.2's TileEntityType, so the mod runs here.
package net.minecraft.tileentity;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
    private final Supplier<? extends T> factory;

    /**
     * Ignores validBlocks, which the real type keeps to check blocks.
     */
    public TileEntityType(Supplier<? extends T> factory, Set<Block> validBlocks, Object dataFixerType) {
        this.factory = factory;
    }

    public T func_200968_a() {
        return factory.get();
    }
}
