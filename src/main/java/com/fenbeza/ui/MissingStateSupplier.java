/*
 * Shared raw Supplier that returns a newly built IllegalStateException on every get, for callers
 * to throw.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class MissingStateSupplier<T> implements Supplier {
    public static final MissingStateSupplier INSTANCE = new MissingStateSupplier<>();

    MissingStateSupplier() {
    }

    @Override
    public final Object get() {
        return new IllegalStateException();
    }
}
