package com.fenbeza.ui;

import android.widget.FrameLayout;

final class NotLayoutPredicate<T> implements Predicate {
    @Override
    public final boolean a(Object o) {
        return (FrameLayout) o != this.layout;
    }

    NotLayoutPredicate(FrameLayout frameLayout) {
        this.layout = frameLayout;
    }

    final FrameLayout layout;
}
