/*
 * After the target's next global layout, scrolls it to a stored vertical offset, or to its bottom
 * when the offset is -1. It then unregisters itself, so each registration scrolls only once.
 */
package com.fenbeza.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

public final class ScrollPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final int offset;
    final View target;

    ScrollPositionListener(int offset, View target) {
        this.offset = offset;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Only the -1 branch needs target to be a ScrollView; with any other view, the cast there
        // throws ClassCastException.
        if (this.offset == -1) {
            // An offset of -1 means: jump straight to the bottom without animation
            ((ScrollView) this.target).setSmoothScrollingEnabled(false);
            ((ScrollView) this.target).fullScroll(130);
            ((ScrollView) this.target).setSmoothScrollingEnabled(true);
        } else {
            this.target.scrollTo(0, this.offset);
        }
        // Removing the listener keeps later layout passes from scrolling the view back again.
        ViewUtils2.removeLayoutListener(this.target, (ViewTreeObserver.OnGlobalLayoutListener) this);
    }
}
