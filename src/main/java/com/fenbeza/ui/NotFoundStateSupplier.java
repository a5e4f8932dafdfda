/*
 * Shared raw Supplier; each get builds and returns a new IllegalStateException rather than
 * throwing it itself.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class NotFoundStateSupplier<T> implements Supplier {
    public static final NotFoundStateSupplier INSTANCE = new NotFoundStateSupplier<>();

    NotFoundStateSupplier() {
    }

    @Override
    public final Object get() {
        return new IllegalStateException();
    }
}
