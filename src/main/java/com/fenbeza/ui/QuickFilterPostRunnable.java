/*
 * Runs the fragment's entering zoom animation. It fills a new ZoomTransition with the fragment's
 * root view, its filter rectangle, a 200 ms duration and entering set to true, and calls animate
 * only after every field is set.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.quickstart.QuickFilterFragment;

public final class QuickFilterPostRunnable implements Runnable {
    @Override
    public final void run() {
        QuickFilterFragment quickFilterFragment = this.fragment;
        ZoomTransition zoomTransition = new ZoomTransition();
        zoomTransition.source = quickFilterFragment.rootView;
        zoomTransition.targetRect = quickFilterFragment.filterRect;
        zoomTransition.duration = 200L;
        zoomTransition.entering = true;
        zoomTransition.animate();
    }

    public QuickFilterPostRunnable(QuickFilterFragment quickFilterFragment) {
        this.fragment = quickFilterFragment;
    }

    private final QuickFilterFragment fragment;
}
