package com.fenbeza.ui;

/**
 * Stateless; always yields the String "0", never a number, whatever T is.
 */
final class ZeroSupplier<T> implements ExceptionSupplier {
    public static final ZeroSupplier INSTANCE = new ZeroSupplier<>();

    @Override
    public final Object get() {
        return "0";
    }
}
