/*
 * Typed Supplier giving orElseThrow a new IllegalArgumentException when no screen has the
 * requested variant; the position is kept in index.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class ScreenIndexArgumentSupplier implements Supplier<IllegalArgumentException> {
    ScreenIndexArgumentSupplier(int i) {
        super();
        index = i;
    }

    @Override
    public final IllegalArgumentException get() {
        return new IllegalArgumentException();
    }

    final int index;
}
