package com.fenbeza.ui;

/**
 * Shared supplier of a new IllegalStateException without message, for orElseThrow calls.
 */
final class UnsetStateSupplier<T> implements ExceptionSupplier {
    public static final UnsetStateSupplier INSTANCE = new UnsetStateSupplier<>();

    @Override
    public final Object get() {
        return new IllegalStateException();
    }
}
