/*
 * Consumer that sets a GridSidebarView's grid info from the owning GridSlotRefreshTask's
 * getExecute() and a new TableBinding(null, null, 3).
 */
package com.fenbeza.ui;

import com.fenbeza.view.sidebar.GridSidebarView;
import java.util.function.Consumer;

final class SecondSidebarBinder implements Consumer {
    final GridSlotRefreshTask owner;

    @Override
    public final void accept(Object view) {
        ((GridSidebarView) view).setGridInfo(
                this.owner.getExecute(), new TableBinding(null, null, 3));
    }

    SecondSidebarBinder(GridSlotRefreshTask task) {

        super();
        this.owner = task;
    }
}
