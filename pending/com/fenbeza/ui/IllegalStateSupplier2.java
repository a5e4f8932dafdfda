package com.fenbeza.ui;

/**
 * Shared supplier that returns a fresh IllegalStateException on each call.
 */
final class IllegalStateSupplier2<T> implements ExceptionSupplier {
    public static final IllegalStateSupplier2 INSTANCE = new IllegalStateSupplier2<>();

    @Override
    public final Object get() {
        return new IllegalStateException();
    }
}
