package com.fenbeza.ui;

import java.util.function.Supplier;

/**
 * Shared supplier of a new IllegalArgumentException without message.
 */
final class IllegalArgumentSupplier<T> implements Supplier {
    public static final IllegalArgumentSupplier INSTANCE = new IllegalArgumentSupplier<>();

    @Override
    public final Object get() {
        return new IllegalArgumentException();
    }
}
