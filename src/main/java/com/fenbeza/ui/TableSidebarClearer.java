/*
 * Shared consumer that sets a TableSidebarView's table to null; INSTANCE is created once in the
 * static initializer, and the private constructor prevents any other instance.
 */
package com.fenbeza.ui;

import com.fenbeza.view.sidebar.TableSidebarView;
import java.util.function.Consumer;

final class TableSidebarClearer<T> implements Consumer {
    @Override
    public final void accept(Object it) {
        ((TableSidebarView)it).setTable(null);
    }

    public static final TableSidebarClearer INSTANCE;
    private TableSidebarClearer() {}

    static {
        TableSidebarClearer tableSidebarClearer = new TableSidebarClearer<>();
        INSTANCE = tableSidebarClearer;
    }
}
