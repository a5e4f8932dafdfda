package com.fenbeza.ui;

/**
 * Supplies an IllegalArgumentException without message when a sidebar position lookup fails.
 */
final class ScreenIndexArgumentSupplier<T> implements ExceptionSupplier {
    ScreenIndexArgumentSupplier(int i) {
        super();
        index = i;
    }

    @Override
    public final Object get() {
        return new IllegalArgumentException();
    }

    final int index;
}
