/*
 * Animator listener that runs the Runnable it was built with once the animation ends; the avatar
 * view is kept as a field.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.AvatarView;

public final class AvatarClickAction extends AnimatorListenerAdapter2 {
    final AvatarView view;
    final Runnable runnable;

    /**
     * Runs the action when the animation ends.
     */
    @Override
    public void onAnimationEnd(Animator2 animation) {
        runnable.run();
    }

    public AvatarClickAction(AvatarView view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }
}
