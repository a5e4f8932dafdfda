/*
 * For each ScreenInfo from onSidebarOpened, fetches the sidebar item view for its variant, narrows
 * it with ofType to SpinSidebarView and hands it with the screen to SpinSidebarCellBinder.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import com.fenbeza.view.sidebar.SpinSidebarView;
import java.util.function.Consumer;

final class SpinSidebarConsumer<T> implements Consumer {
    final ScreenGridController controller;

    @Override
    public final void accept(Object it) {
        ScreenInfo screenInfo = (ScreenInfo)it;
        TableExtensionsKt.ofType(controller.table.itemViewOptional(screenInfo.variant), SpinSidebarView.class).ifPresent(new SpinSidebarCellBinder(this, screenInfo));
    }

    SpinSidebarConsumer(ScreenGridController controller) {
        this.controller = controller;
    }
}
