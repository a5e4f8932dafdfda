package com.fenbeza.ui;

import java.util.function.Supplier;

/**
 * Shared supplier that returns a fresh IllegalStateException on each call.
 */
final class IllegalStateSupplier2<T> implements Supplier {
    public static final IllegalStateSupplier2 INSTANCE = new IllegalStateSupplier2<>();

    @Override
    public final Object get() {
        return new IllegalStateException();
    }
}
