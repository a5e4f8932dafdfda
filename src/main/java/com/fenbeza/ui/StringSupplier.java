/*
 * Supplier that returns the same string, fixed at construction, on every get.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

// Supplies a fixed string value
final class StringSupplier<T> implements Supplier<String> {
    final String value;

    @Override
    public final String get() {
        return value;
    }

    StringSupplier ( String value ) {
        this.value = value;
    }
}
