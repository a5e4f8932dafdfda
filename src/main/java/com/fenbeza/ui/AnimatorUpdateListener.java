package com.fenbeza.ui;

/**
 * Receives every frame of an animator that runs frames (ValueAnimator2 and PropertyAnimator);
 * the animator's fraction field holds the frame's interpolated fraction.
 */
public interface AnimatorUpdateListener {

    void onAnimationUpdate(Animator2 animation);
}
