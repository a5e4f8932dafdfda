/*
 * When the selection animation ends, calls AvatarUnderline.resetAnimating on the underline first
 * and then fires the callback with the index given at construction.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.AvatarUnderline;

public final class SelectionAnimatorListener extends AnimatorListenerAdapter2 {
    public SelectionAnimatorListener(AvatarUnderline underline, ValueSink<Integer> callback, int index) {
        this.underline = underline;
        this.callback = callback;
        this.index = index;
    }

    /**
     * Fires when the animation ends.
     */
    @Override
    public final void onAnimationEnd(Animator2 animation) {
        AvatarUnderline.resetAnimating(underline);
        callback.fire(index);
    }

    final AvatarUnderline underline;
    final ValueSink<Integer> callback;
    final int index;
}
