package com.fenbeza.ui;

/**
 * Stateless; always yields the String "-1", never a number, whatever T is.
 */
final class NegativeOneSupplier<T> implements ExceptionSupplier {
    public static final NegativeOneSupplier INSTANCE = new NegativeOneSupplier<>();

    @Override
    public final Object get() {
        return "-1";
    }
}
