/*
 * Refreshes a break timer's text and reposts itself every 500 ms while updateText returns true.
 * Once it returns false, the view's callback, if one is set, gets onDone.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.BreakTimerView;

public final class BreakTimerTick implements Runnable {
    final BreakTimerView view;

    public void run() {
        if (BreakTimerView.updateText(view)) {
            view.postDelayed(this, 500);
        } else if (BreakTimerView.getCallback(view) != null) {
            BreakTimerView.getCallback(view).onDone();
        }
    }

    public BreakTimerTick(BreakTimerView view) {
        this.view = view;
    }
}
