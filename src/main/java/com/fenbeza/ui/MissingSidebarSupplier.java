/*
 * Shared Supplier returning a new IllegalStateException; TableSidebarCellBinder throws it when the
 * engine finds no table.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class MissingSidebarSupplier<T> implements Supplier {
    public static final MissingSidebarSupplier INSTANCE = new MissingSidebarSupplier<>();

    @Override
    public final Object get() {
        return new IllegalStateException();
    }
}
