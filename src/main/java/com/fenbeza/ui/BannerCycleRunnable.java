/*
 * Self-rescheduling banner rotation: each run advances the fragment's switcher and reposts itself
 * after 8000 ms, so the cycle ends on the first run that finds the fragment not visible.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.intro.TopBannerFragment;

public final class BannerCycleRunnable implements Runnable {

    final TopBannerFragment fragment;

    public BannerCycleRunnable(TopBannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.isVisible()) {
            this.fragment.switcher.showNext();
            this.fragment.getEngine().environment.postDelayed(this, 8000L);
        }
    }
}
