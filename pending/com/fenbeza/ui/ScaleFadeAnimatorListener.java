/*
 * Animator listener for a ScaleFadeTransition: on start it sets the transition's view to
 * visibility 0, and on end it resets the transition's visibilityState to 0.
 */
package com.fenbeza.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * A helper listener for ScaleFadeTransition's event distribution
 */
final class ScaleFadeAnimatorListener extends AnimatorListenerAdapter {
    final ScaleFadeTransition transition;
    final boolean flag;
    final PortalMarker marker;

    ScaleFadeAnimatorListener ( ScaleFadeTransition transition, PortalMarker marker ) {
        this.transition = transition;
        // Always false here, so applyVisibility always receives false.
        flag = false;
        this.marker = marker;
    }

    public final void onAnimationStart ( Animator animator ) {
        transition.view.applyVisibility( 0, flag );
    }

    public final void onAnimationEnd ( Animator animator ) {
        transition.visibilityState = 0;
    }
}
