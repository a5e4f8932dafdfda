package com.fenbeza.ui;

/**
 * Forwards only the animator set's end callback to the task's cancel().
 */
public final class RevealTaskListener extends AnimatorListenerAdapter2 {
    final RevealTask task;

    @Override
    public final void onAnimationEnd(Animator2 animation) {
        this.task.cancel();
    }

    RevealTaskListener(RevealTask revealTask) {
        this.task = revealTask;
    }
}
