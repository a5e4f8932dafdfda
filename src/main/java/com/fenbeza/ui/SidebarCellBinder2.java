/*
 * Binds the captured TablePlayer to each TableSidebarView passed in; a non-TableSidebarView
 * argument fails at the cast.
 */
package com.fenbeza.ui;

import com.fenbeza.view.sidebar.TableSidebarView;
import java.util.function.Consumer;

final class SidebarCellBinder2<T> implements Consumer {
    final TablePlayer cell;

    @Override
    public final void accept(Object it) {
        ((TableSidebarView)it).setTable(cell);
    }

    SidebarCellBinder2(TablePlayer cell) {
        this.cell = cell;
    }
}
