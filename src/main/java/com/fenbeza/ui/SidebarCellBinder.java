/*
 * Consumer binding the stored TablePlayer to a TableSidebarView; any other argument type fails at
 * the cast.
 */
package com.fenbeza.ui;

import com.fenbeza.view.sidebar.TableSidebarView;
import java.util.function.Consumer;

final class SidebarCellBinder implements Consumer {
    final TablePlayer cell;

    @Override
    public final void accept(Object it) {
        ((TableSidebarView) it).setTable(cell);
    }

    SidebarCellBinder(TablePlayer cell) {
        this.cell = cell;
    }
}
