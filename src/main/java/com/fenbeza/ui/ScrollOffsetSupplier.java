package com.fenbeza.ui;

import android.view.View;
import java.util.function.Supplier;

// Supplies the view's current vertical scroll offset as a string
final class ScrollOffsetSupplier<T> implements Supplier<String> {
    final View view;

    @Override
    public final String get() {
        // Reads the scroll position when called, not when constructed.
        return Integer.toString( view.getScrollY() );
    }

    ScrollOffsetSupplier ( View view ) {
        this.view = view;
    }
}
