/*
 * Second step of SpinSidebarConsumer: for the SpinSidebarView found for a screen, it fetches the
 * joined tournament for the screen's first cell through the controller's engine and binds it with
 * bindTable.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import com.fenbeza.view.sidebar.SpinSidebarView;
import kotlin.jvm.internal.Intrinsics;
import java.util.function.Consumer;

final class SpinSidebarCellBinder<T> implements Consumer {
    final SpinSidebarConsumer parent;
    final ScreenInfo info;

    @Override
    public final void accept(Object it) {
        SpinSidebarView v = (SpinSidebarView)it;
        ScreenGridController controller = parent.controller;
        ScreenInfo sc = info;
        Intrinsics.checkExpressionValueIsNotNull(sc, "sc");
        // These checks throw before the lookup when the view or the captured info is null.
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        v.bindTable(controller.switcher.engine.getJoinedTournament(sc.cells[0]));
    }

    SpinSidebarCellBinder(SpinSidebarConsumer parent, ScreenInfo info) {
        this.parent = parent;
        this.info = info;
    }
}
