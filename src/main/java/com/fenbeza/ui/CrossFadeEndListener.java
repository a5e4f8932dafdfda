package com.fenbeza.ui;

import android.view.View;

final class CrossFadeEndListener extends AnimatorListenerAdapter2 {
    final CrossFader owner;
    final View hiddenView;

    CrossFadeEndListener(CrossFader outer, View hiddenView) {
        super();
        owner = outer;
        this.hiddenView = hiddenView;
    }

    /**
     * At animation end, hides the faded view and runs the end action, then clears the action so
     * it cannot run again.
     */
    @Override
    public final void onAnimationEnd(Animator2 animator) {
        hiddenView.setVisibility(View.GONE);
        if (owner.endAction != null) {
            Runnable runnable = owner.endAction;
            runnable.run();
            owner.endAction = null;
        }
    }
}
