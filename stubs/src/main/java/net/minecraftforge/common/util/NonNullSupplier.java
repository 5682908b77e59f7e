// Stand-in for Forge's NonNullSupplier (1.15.2), so the mod runs here.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
