/*
 * Consumer binding the stored Tournament2 to a SpinSidebarView through bindTable; passing any
 * other view type fails at the cast.
 */
package com.fenbeza.ui;

import com.fenbeza.view.sidebar.SpinSidebarView;
import java.util.function.Consumer;

final class SpinSidebarBinder2<T> implements Consumer {
    final Tournament2 presenter;

    @Override
    public final void accept(Object it) {
        ((SpinSidebarView)it).bindTable(presenter);
    }

    SpinSidebarBinder2(Tournament2 presenter) {
        this.presenter = presenter;
    }
}
