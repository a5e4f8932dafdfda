package com.fenbeza.ui;

/**
 * Forwards only the animator set's end callback to the task's cancel().
 */
public final class DealTaskListener extends AnimatorListenerAdapter2 {
    final DealTask task;

    @Override
    public final void onAnimationEnd(Animator2 animation) {
        this.task.cancel();
    }

    DealTaskListener(DealTask dealTask) {
        this.task = dealTask;
    }
}
