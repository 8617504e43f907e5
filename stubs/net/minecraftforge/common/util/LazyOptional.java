// Stand-in for Forge's lazy optional: the value is made on first use, once.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;

public final class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(() -> null);

    private Supplier<T> supplier;
    private T value;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    /**
     * Forge's invalidate also runs listeners added with addListener; this stub has none.
     */
    public void invalidate() {
        supplier = () -> null;
        value = null;
    }

    public Optional<T> resolve() {
        if (value == null)
            value = supplier.get();
        return Optional.ofNullable(value);
    }
}
