/*
 * For each ScreenInfo from onSidebarOpened, finds the sidebar item view by variant and, when it is
 * a TableSidebarView, passes it with the screen to TableSidebarCellBinder.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import com.fenbeza.view.sidebar.TableSidebarView;
import java.util.function.Consumer;

final class TableSidebarConsumer<T> implements Consumer {
    final ScreenGridController controller;

    @Override
    public final void accept(Object it) {
        ScreenInfo screenInfo = (ScreenInfo)it;
        controller.table.itemViewOptional(screenInfo.variant).filter(TableSidebarView.class::isInstance).ifPresent(new TableSidebarCellBinder(this, screenInfo));
    }

    TableSidebarConsumer(ScreenGridController controller) {
        this.controller = controller;
    }
}
