/*
 * Shared consumer that sets the scroll offset of a TourTableSidebarView to 100; any other object
 * type throws ClassCastException.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;
import com.fenbeza.view.sidebar.TourTableSidebarView;

final class TourSidebarScrollSetter<T> implements Consumer {
    public static final TourSidebarScrollSetter INSTANCE = new TourSidebarScrollSetter<>();

    TourSidebarScrollSetter() {
    }

    @Override
    public final void accept(Object sidebar) {
        ((TourTableSidebarView) sidebar).setScrollOffset(100);
    }
}
