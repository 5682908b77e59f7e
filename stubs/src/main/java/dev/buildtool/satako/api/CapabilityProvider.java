// Replacement for the satako library's CapabilityProvider, written from this project's calls: a
// provider of one capability, answered with getInstance(), and saved as N through that instance.
package dev.buildtool.satako.api;

import javax.annotation.Nullable;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public interface CapabilityProvider<N extends INBT, C> extends ICapabilityProvider, INBTSerializable<N> {
    Capability<C> getCapability();

    C getInstance();

    @Override
    default <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
        if (capability == getCapability())
            return LazyOptional.of(this::getInstance).cast();
        return LazyOptional.empty();
    }

    @Override
    @SuppressWarnings("unchecked")
    default N serializeNBT() {
        return ((INBTSerializable<N>) getInstance()).serializeNBT();
    }

    @Override
    @SuppressWarnings("unchecked")
    default void deserializeNBT(N nbt) {
        ((INBTSerializable<N>) getInstance()).deserializeNBT(nbt);
    }
}
