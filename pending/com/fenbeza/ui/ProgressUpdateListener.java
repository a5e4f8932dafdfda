/*
 * Adapts the per-frame update callback of a platform ValueAnimator to a VoidCallback: on each
 * frame it calls onAction with no arguments and ignores the animator and its value.
 */
package com.fenbeza.ui;

import android.animation.ValueAnimator;

final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final VoidCallback callback;

    final ValueAnimatorAdapter owner;

    ProgressUpdateListener(ValueAnimatorAdapter owner, VoidCallback callback) {

        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        callback.onAction();
    }
}
