package com.fenbeza.ui;

/**
 * Shared supplier of a new IllegalStateException without message, for orElseThrow calls.
 */
final class MissingStateSupplier<T> implements ExceptionSupplier {
    public static final MissingStateSupplier INSTANCE = new MissingStateSupplier<>();

    MissingStateSupplier() {
    }

    @Override
    public final Object get() {
        return new IllegalStateException();
    }
}
