package com.fenbeza.ui;

import com.fenbeza.fragments.lobby.filters.FilterFragment$onCreateView$1;

/**
 * Inflates the owning filter page's content, reached through the wrapper it was given.
 */
public final class FilterApplyRunnable implements Runnable {
    @Override
    public final void run() {
        BaseFilterFragment.inflateContent(this.owner.this$0);
    }

    final FilterFragment$onCreateView$1 owner;

    public FilterApplyRunnable(FilterFragment$onCreateView$1 owner) {
        super();
        this.owner = owner;
    }

}
