package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.view.table.raise.RaiseBar;

/**
 * Hides the layout that wraps the raise bar in grid mode once the bar has gone; showing the bar
 * makes that layout visible again.
 */
public final class RaiseBarHideRunnable implements Runnable {
    private final RaiseBar raiseBar;

    public RaiseBarHideRunnable(RaiseBar raiseBar) {
        this.raiseBar = raiseBar;
    }

    @Override
    public final void run() {
        ((View) raiseBar.getParent()).setVisibility(View.GONE);
    }
}
