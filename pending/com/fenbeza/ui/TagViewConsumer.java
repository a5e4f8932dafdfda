package com.fenbeza.ui;

import android.view.View;

/**
 * Binds each view it receives to the tag holder through bindItemView.
 */
final class TagViewConsumer<T> implements Action {
    final OptionsTabFragment pager;
    final RequestConfig tagHolder;

    @Override
    public final void accept(Object o) {
        View value = (View) o;
        RequestConfig holder = this.tagHolder;
        OptionsTabFragment.bindItemView(holder, value);
    }

    TagViewConsumer(OptionsTabFragment pager, RequestConfig tagHolder) {
        this.pager = pager;
        this.tagHolder = tagHolder;
    }
}
