package com.fenbeza.ui;

import com.fenbeza.fragments.table.HandHistoryFragment;
import com.fenbeza.ui.eps;

public final class HandHistoryLoadCallback implements eps {
    private final HandHistoryFragment fragment;

    /**
     * The casts throw ClassCastException if the query delivers any other result or error types.
     */
    @Override
    public final Object a(Object sender, Object result, Object error) {
        return HandHistoryFragment.onHandsLoaded(this.fragment, (TableHands) result, (Exception) error);
    }

    public HandHistoryLoadCallback(HandHistoryFragment handHistoryFragment) {
        this.fragment = handHistoryFragment;
    }
}
