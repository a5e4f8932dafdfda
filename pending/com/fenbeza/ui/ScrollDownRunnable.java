/*
 * Scrolls the owning OptionsTabFragment's root view all the way down whenever run, using the
 * static getRootView accessor and fullScroll(FOCUS_DOWN).
 */
package com.fenbeza.ui;

import android.view.View;

final class ScrollDownRunnable implements Runnable {
    @Override
    public final void run() {
        OptionsTabFragment.getRootView(this.owner).fullScroll(View.FOCUS_DOWN);
    }

    ScrollDownRunnable(OptionsTabFragment optionsTabFragment) {
        this.owner = optionsTabFragment;
    }

    final OptionsTabFragment owner;
}
