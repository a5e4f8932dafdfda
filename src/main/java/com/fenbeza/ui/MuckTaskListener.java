package com.fenbeza.ui;

/**
 * Forwards only the animator's end callback to the task's cancel().
 */
public final class MuckTaskListener extends AnimatorListenerAdapter2 {
    final MuckTask task;

    @Override
    public final void onAnimationEnd(Animator2 animation) {
        this.task.cancel();
    }

    MuckTaskListener(MuckTask muckTask) {
        this.task = muckTask;
    }
}
