/*
 * A Supplier that returns the fixed string "-1" on every call to get, through one shared static
 * instance.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class NegativeOneSupplier<T> implements Supplier<String> {
    public static final NegativeOneSupplier INSTANCE = new NegativeOneSupplier<>();

    @Override
    public final String get() {
        return "-1";
    }
}
