/*
 * Run for each matching screen when the sidebar closes: takes the item view for the screen's
 * variant and, only if it is a TableSidebarView, clears its table through TableSidebarClearer.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import com.fenbeza.view.sidebar.TableSidebarView;
import java.util.function.Consumer;

final class TableSidebarClearConsumer<T> implements Consumer {
    final ScreenGridController controller;

    @Override
    public final void accept(Object it) {
        ScreenInfo screenInfo = (ScreenInfo)it;
        controller.table.itemViewOptional(screenInfo.variant).filter(TableSidebarView.class::isInstance).ifPresent(TableSidebarClearer.INSTANCE);
    }

    TableSidebarClearConsumer(ScreenGridController controller) {
        this.controller = controller;
    }
}
