// Stand-in for Forge's INBTSerializable (1.15.2), so the mod runs here: saved as and restored from a tag of type T.
package net.minecraftforge.common.util;

import net.minecraft.nbt.INBT;

public interface INBTSerializable<T extends INBT> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
