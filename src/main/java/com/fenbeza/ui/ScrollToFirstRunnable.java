/*
 * Scrolls the ring list once to the adapter's first position, then turns the preference off on the
 * adapter and under ring.first in the root store so later resumes do not scroll; -1 skips the
 * scroll.
 */
package com.fenbeza.ui;

import android.support.v7.widget.RecyclerView;

final class ScrollToFirstRunnable implements Runnable {
    private final RingGamesFragment fragment;

    ScrollToFirstRunnable(RingGamesFragment ringGamesFragment) {
        this.fragment = ringGamesFragment;
    }

    @Override
    public final void run() {
        int id = this.fragment.adapter.getFirstPosition();
        this.fragment.adapter.preferFirst = false;
        this.fragment.adapter.host.environment.getRoot().setBoolean("ring.first", false);
        if (id != -1) {
            RecyclerView recyclerView = this.fragment.recyclerView;
            // Does nothing while the layout is frozen or has no layout manager.
            recyclerView.smoothScrollToPosition(id);
        }
    }
}
