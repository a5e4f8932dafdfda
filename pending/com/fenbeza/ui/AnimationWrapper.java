/*
 * Thin facade over an AnimatorCompat where each setter forwards to a single animator call. The two
 * listener setters wrap a non-null listener together with this wrapper before handing it on, or
 * clear the animator's slot when given null.
 */
package com.fenbeza.ui;

import android.view.animation.Interpolator;

public final class AnimationWrapper {
    public final AnimatorCompat animator;

    AnimationWrapper(AnimatorCompat animator) {
        this.animator = animator;
    }

    public final void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public final void setStartListener(ChangeListener startListener) {
        if(startListener != null) {
            animator.setUpdateListener(new DelegatingAction(this, startListener));
        } else {
            animator.setUpdateListener(null);
        }//end if
    }//end setStartListener

    public final void setAnimationListener(DoneCallback animationListener) {
        if(animationListener != null) {
            // The done callback is wrapped in a PendingAction with this wrapper and installed as
            // the animator's start listener; null removes it.
            animator.setStartListener(new PendingAction(this, animationListener));
        } else {
            animator.setStartListener(null);
        }//end if
    }//end setAnimationListener

    public final void setPosition(float minValue, float maxValue) {
        animator.setRange(minValue, maxValue);
    }//end setPosition

    public final void setDuration(long duration) {
        animator.setStartDelay(duration);
    }//end setDuration
}//end class
