package com.fenbeza.ui;

import android.view.View;

// Supplies the view's current vertical scroll offset as a string
final class ScrollOffsetSupplier<T> implements ExceptionSupplier {
    final View view;

    @Override
    public final Object get () {
        // Reads the scroll position when called, not when constructed.
        return Integer.toString( view.getScrollY() );
    }

    ScrollOffsetSupplier ( View view ) {
        this.view = view;
    }
}
