/*
 * Callbacks for an Animator2's start, end, cancel and repeat events; each one receives the firing
 * animator.
 */
package com.fenbeza.ui;

public interface AnimatorListener2 {

    void onAnimationStart(Animator2 animation);

    void onAnimationEnd(Animator2 animation);

    void onAnimationCancel(Animator2 animation);

    void onAnimationRepeat(Animator2 animation);
}
