/*
 * Pre-draw hook that, before each frame is drawn, calls a(0) on the held CoordinatorLayout.
 */
package com.fenbeza.ui;

import android.support.design.widget.CoordinatorLayout;
import android.view.ViewTreeObserver;

public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    @Override
    public final boolean onPreDraw() {
        this.layout.a(0);
        // Returning true lets the current drawing pass go ahead; false would cancel it.
        return true;
    }

    public CoordinatorPreDrawListener(CoordinatorLayout coordinatorLayout) {
        this.layout = coordinatorLayout;
    }

    final CoordinatorLayout layout;
}
