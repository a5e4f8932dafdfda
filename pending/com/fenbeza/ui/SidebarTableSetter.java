/*
 * Bridges a raw Consumer callback to a TableScreenSwitch: each accepted value is cast to
 * TableSidebarView and passed, with the stored owner, to its static updateSidebar method.
 */
package com.fenbeza.ui;

import com.fenbeza.view.sidebar.TableSidebarView;
import kotlin.jvm.internal.Intrinsics;
import java.util.function.Consumer;

final class SidebarTableSetter<T> implements Consumer {
    final TableScreenSwitch owner;

    @Override
    public final void accept(Object it) {
        TableScreenSwitch owner = this.owner;
        // Fails fast on a null view before delegating to TableScreenSwitch.updateSidebar.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // A value that is not a TableSidebarView fails here with ClassCastException.
        TableScreenSwitch.updateSidebar(owner, (TableSidebarView) it);
    }

    SidebarTableSetter(TableScreenSwitch owner) {
        this.owner = owner;
    }
}
