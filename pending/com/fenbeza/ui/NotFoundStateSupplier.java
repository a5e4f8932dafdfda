package com.fenbeza.ui;

/**
 * Shared supplier of a new IllegalStateException without message, for orElseThrow calls.
 */
final class NotFoundStateSupplier<T> implements ExceptionSupplier {
    public static final NotFoundStateSupplier INSTANCE = new NotFoundStateSupplier<>();

    NotFoundStateSupplier() {
    }

    @Override
    public final Object get() {
        return new IllegalStateException();
    }
}
