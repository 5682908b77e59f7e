// Stand-in for Forge's LazyOptional (1.15.2), so the mod runs here: the first non-null value is kept.
package net.minecraftforge.common.util;

import java.util.function.Consumer;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final NonNullSupplier<T> supplier;
    private T resolved;

    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    private synchronized T getValue() {
        if (resolved == null && supplier != null)
            resolved = supplier.get();
        return resolved;
    }

    /**
     * Nothing here can invalidate the optional, unlike Forge, where isPresent turns false once
     * invalidate is called.
     */
    public boolean isPresent() {
        return getValue() != null;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T value = getValue();
        if (value != null)
            consumer.accept(value);
    }

    public T orElse(T other) {
        T value = getValue();
        return value != null ? value : other;
    }
}
