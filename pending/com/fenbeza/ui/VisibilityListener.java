/*
 * Listener for view property animations that sets the animated view visible when its animation
 * starts.
 */
package com.fenbeza.ui;

import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

public final class VisibilityListener extends ViewPropertyAnimatorListenerAdapter {
    final TextInputLayout layout;

    public VisibilityListener(TextInputLayout layout) {
        this.layout = layout;
    }

    /**
     * Makes the event's view visible, not the stored layout.
     */
    @Override
    public final void onAnimationStart(View view) {
        // Setting visibility at the start rather than the end lets a hidden view be seen from the
        // animation's first frame.
        view.setVisibility(View.VISIBLE);
    }
}
