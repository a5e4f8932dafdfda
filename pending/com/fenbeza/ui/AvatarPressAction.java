package com.fenbeza.ui;

import com.fenbeza.view.table.AvatarView;

public final class AvatarPressAction extends AnimatorListenerAdapter2 {
    final AvatarView view;
    final Runnable runnable;

    /**
     * Runs the action as soon as the animation starts, not at its end.
     */
    @Override
    public void onAnimationStart(Animator2 animation) {
        runnable.run();
    }

    public AvatarPressAction(AvatarView view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }

}
