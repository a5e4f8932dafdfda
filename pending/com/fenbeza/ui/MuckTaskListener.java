package com.fenbeza.ui;

/**
 * Forwards only the animator's start callback to the task's cancel().
 */
public final class MuckTaskListener extends AnimatorListenerAdapter2 {
    final MuckTask task;

    @Override
    public final void onAnimationStart(Animator2 animation) {
        this.task.cancel();
    }

    MuckTaskListener(MuckTask muckTask) {
        this.task = muckTask;
    }
}
