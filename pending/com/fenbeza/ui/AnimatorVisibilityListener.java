/*
 * Reports visibility changes of one animation run to the transition's visibilityListener. It sends
 * 0 when the run starts and, after a normal end, 8 or 4 chosen by gone. A cancelled run resets the
 * transition's state without sending the final report.
 */
package com.fenbeza.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimatorVisibilityListener extends AnimatorListenerAdapter {
    private boolean cancelled;
    final ScaleFadeTransition transition;
    final boolean gone;
    final PortalMarker marker;

    @Override
    public final void onAnimationStart(Animator animation) {
        this.transition.visibilityListener.onVisibilityChanged(0, this.gone);
        // Cleared at every start, so a listener reused after a cancelled run reports the end of
        // its next run again.
        this.cancelled = false;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Reset on every end, cancelled or not, because onAnimationEnd follows onAnimationCancel
        // as well.
        transition.state = 0;
        if (!this.cancelled) {
            this.transition.visibilityListener.onVisibilityChanged(this.gone ? 8 : 4, this.gone);
        }
    }

    AnimatorVisibilityListener(ScaleFadeTransition animator, PortalMarker portal) {
        super();
        this.transition = animator;
        // With gone false, a normal end reports 4 and every report carries false.
        gone = false;
        this.marker = portal;
    }
}
