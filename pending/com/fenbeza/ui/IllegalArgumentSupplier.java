package com.fenbeza.ui;

/**
 * Shared supplier of a new IllegalArgumentException without message.
 */
final class IllegalArgumentSupplier<T> implements ExceptionSupplier {
    public static final IllegalArgumentSupplier INSTANCE = new IllegalArgumentSupplier<>();

    @Override
    public final Object get() {
        return new IllegalArgumentException();
    }
}
