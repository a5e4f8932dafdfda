package com.fenbeza.ui;

// Supplies a fixed string value
final class StringSupplier<T> implements ExceptionSupplier {
    final String value;

    @Override
    public final Object get () {
        // The value may be null; it is returned exactly as given.
        return value;
    }

    StringSupplier ( String value ) {
        this.value = value;
    }
}
