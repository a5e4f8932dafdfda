/*
 * Second step of TableSidebarConsumer: for the TableSidebarView found for a screen, asks the
 * engine for that screen's table and binds it with setTable; when the engine has none, orElseThrow
 * raises MissingSidebarSupplier's IllegalStateException and the view is left unchanged.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import com.fenbeza.view.sidebar.TableSidebarView;
import kotlin.jvm.internal.Intrinsics;
import java.util.function.Consumer;

final class TableSidebarCellBinder<T> implements Consumer {
    final TableSidebarConsumer parent;
    final ScreenInfo info;

    @Override
    public final void accept(Object it) {
        TableSidebarView v = (TableSidebarView)it;
        ScreenGridController controller = parent.controller;
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        ScreenInfo sc = info;
        Intrinsics.checkExpressionValueIsNotNull(sc, "sc");
        v.setTable((TablePlayer) controller.switcher.engine.getTableForScreen(sc).orElseThrow(MissingSidebarSupplier.INSTANCE));
    }

    TableSidebarCellBinder(TableSidebarConsumer parent, ScreenInfo info) {
        this.parent = parent;
        this.info = info;
    }
}
