/*
 * On every focus change of the watched view, posts a FocusSwapRunnable on that view 300 ms later,
 * carrying the new focus flag.
 */
package com.fenbeza.ui;

import android.view.View;

final class FocusDelayListener implements View.OnFocusChangeListener {
    final PlayerNoteDialog owner;

    FocusDelayListener(PlayerNoteDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        v.postDelayed((Runnable) new FocusSwapRunnable(this, hasFocus), 300);
    }
}
