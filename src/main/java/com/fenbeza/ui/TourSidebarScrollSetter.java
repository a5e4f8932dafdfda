package com.fenbeza.ui;

import com.fenbeza.ui.ajx;
import com.fenbeza.view.sidebar.TourTableSidebarView;

/**
 * A single shared instance. The argument must be a TourTableSidebarView, or the cast throws
 * ClassCastException.
 */
final class TourSidebarScrollSetter<T> implements ajx {
    public static final TourSidebarScrollSetter INSTANCE = new TourSidebarScrollSetter<>();

    TourSidebarScrollSetter() {
    }

    @Override
    public final void a(Object sidebar) {
        ((TourTableSidebarView) sidebar).setScrollOffset(100);
    }
}
