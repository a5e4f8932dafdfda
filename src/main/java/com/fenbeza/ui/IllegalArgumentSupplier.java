/*
 * Shared typed Supplier for orElseThrow; ScreenGridController throws its new
 * IllegalArgumentException when no screen matches a grid pick.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class IllegalArgumentSupplier implements Supplier<IllegalArgumentException> {
    public static final IllegalArgumentSupplier INSTANCE = new IllegalArgumentSupplier();

    @Override
    public final IllegalArgumentException get() {
        return new IllegalArgumentException();
    }
}
