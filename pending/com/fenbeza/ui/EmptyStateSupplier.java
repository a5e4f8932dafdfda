package com.fenbeza.ui;

/**
 * Shared supplier of a new IllegalStateException without message, for orElseThrow calls.
 */
final class EmptyStateSupplier<T> implements ExceptionSupplier {
    public static final EmptyStateSupplier INSTANCE = new EmptyStateSupplier<>();

    @Override
    public final Object get() {
        return new IllegalStateException();
    }
}
