package com.fenbeza.ui;

/**
 * Forwards only the animator set's start callback to the task's cancel().
 */
public final class RevealTaskListener extends AnimatorListenerAdapter2 {
    final RevealTask task;

    @Override
    public final void onAnimationStart(Animator2 animation) {
        this.task.cancel();
    }

    RevealTaskListener(RevealTask revealTask) {
        this.task = revealTask;
    }
}
