/*
 * Shared raw Supplier; each get creates and returns, without throwing, a new
 * IllegalStateException.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class UnsetStateSupplier<T> implements Supplier {
    public static final UnsetStateSupplier INSTANCE = new UnsetStateSupplier<>();

    @Override
    public final Object get() {
        return new IllegalStateException();
    }
}
