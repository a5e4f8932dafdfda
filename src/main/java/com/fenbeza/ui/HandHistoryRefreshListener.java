/*
 * Click listener that reloads the hand history fragment on every click, whichever view was
 * clicked, without debouncing.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.table.HandHistoryFragment;

public final class HandHistoryRefreshListener implements View.OnClickListener {
    private final HandHistoryFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.reload();
    }

    public HandHistoryRefreshListener(HandHistoryFragment handHistoryFragment) {
        this.fragment = handHistoryFragment;
    }
}
