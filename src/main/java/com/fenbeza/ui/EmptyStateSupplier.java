/*
 * Shared raw Supplier; get returns a fresh IllegalStateException on each call instead of throwing
 * it.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class EmptyStateSupplier<T> implements Supplier {
    public static final EmptyStateSupplier INSTANCE = new EmptyStateSupplier<>();

    @Override
    public final Object get() {
        return new IllegalStateException();
    }
}
