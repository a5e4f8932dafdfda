/*
 * Runnable that stops animation on the table's hand history button: it clears the view animation,
 * sets the alpha to zero and cancels any PropertyAnimator stored in the view's tag.
 */
package com.fenbeza.ui;

import android.view.View;

final class ClearAnimationTask implements Runnable {
    final TableFragment fragment;

    @Override
    public final void run() {
        this.fragment.getHandHistoryButton().clearAnimation();
        AlphaUtils.setAlpha((View) this.fragment.getHandHistoryButton(), 0.0f);
        // The tag may be empty; a tag of another type would throw ClassCastException.
        PropertyAnimator anim = (PropertyAnimator) this.fragment.getHandHistoryButton().getTag();
        if (anim != null) {
            anim.cancel();
        }
    }

    ClearAnimationTask(TableFragment tableFragment) {
        this.fragment = tableFragment;
    }
}
