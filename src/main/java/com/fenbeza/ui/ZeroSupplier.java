/*
 * A Supplier that returns the fixed string "0" on every call to get, through one shared static
 * instance.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class ZeroSupplier<T> implements Supplier<String> {
    public static final ZeroSupplier INSTANCE = new ZeroSupplier<>();

    @Override
    public final String get() {
        return "0";
    }
}
