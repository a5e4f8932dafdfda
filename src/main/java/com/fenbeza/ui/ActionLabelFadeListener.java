package com.fenbeza.ui;

final class ActionLabelFadeListener extends AnimatorListenerAdapter2 {
    final ActionLabelView owner;

    /**
     * Runs the pending action when the fade ends, unless it was cancelled.
     */
    public void onAnimationEnd(Animator2 animation) {
        ActionLabelView view = owner;

        if (view.pending != null && !view.pending.cancelled) {
            view.pending.run();
        }
    }

    ActionLabelFadeListener(ActionLabelView owner) {
        this.owner = owner;
    }
}
