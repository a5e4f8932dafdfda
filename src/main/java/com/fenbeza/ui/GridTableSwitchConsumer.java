package com.fenbeza.ui;

import com.fenbeza.view.sidebar.GridSidebarView;

import java.util.function.Consumer;

/**
 * Shows the table that a GridTableSwitchTask put into a grid cell in that cell of the grid's
 * sidebar view. A table the session has not joined leaves the cell empty.
 */
final class GridTableSwitchConsumer implements Consumer {
    final GridTableSwitchTask owner;

    @Override
    public final void accept(Object view) {
        TablePlayer table = this.owner.switcher.engine.getJoinedTable(this.owner.getTableId()).orElse(null);
        // Mask 2 drops the tournament: a table cell shows only its table.
        ((GridSidebarView) view).setGridInfo(this.owner.getOnCancel(), new TableBinding(table, null, 2));
    }

    GridTableSwitchConsumer(GridTableSwitchTask task) {
        this.owner = task;
    }
}
