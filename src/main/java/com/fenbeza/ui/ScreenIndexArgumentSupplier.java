package com.fenbeza.ui;

import java.util.function.Supplier;

/**
 * Supplies an IllegalArgumentException without message when a sidebar position lookup fails.
 */
final class ScreenIndexArgumentSupplier<T> implements Supplier {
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
