/*
 * Animator listener that runs the given action when the animation ends and does nothing if none
 * was given; ViewUtils.revealView uses it for the circular reveal.
 */
package com.fenbeza.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class RevealEndListener extends AnimatorListenerAdapter {
    final Runnable onEnd;

    RevealEndListener(Runnable onAnimationEnd) {
        onEnd = onAnimationEnd;
    }//end constructor

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (onEnd != null) {
            onEnd.run();
        }//end if
    }//end onAnimationEnd
}//end class
