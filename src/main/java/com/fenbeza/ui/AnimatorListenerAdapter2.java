/*
 * No-op base for AnimatorListener2, so subclasses override only the events they need.
 * onAnimationRepeat is final here, so subclasses cannot handle repeats.
 */
package com.fenbeza.ui;

public abstract class AnimatorListenerAdapter2 implements AnimatorListener2 {

    @Override
    public void onAnimationCancel(Animator2 animator) {

    }

    @Override
    public void onAnimationStart(Animator2 animator) {

    }

    @Override
    public final void onAnimationRepeat(Animator2 animator) {

    }

    @Override
    public void onAnimationEnd(Animator2 animator) {

    }
}
