/*
 * Animator listener that runs the Runnable it was built with when the animation ends; the avatar
 * view is kept as a field.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.AvatarView;

public final class AvatarPressAction extends AnimatorListenerAdapter2 {
    final AvatarView view;
    final Runnable runnable;

    /**
     * Runs the action at the animation's end.
     */
    @Override
    public void onAnimationEnd(Animator2 animation) {
        runnable.run();
    }

    public AvatarPressAction(AvatarView view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }

}
