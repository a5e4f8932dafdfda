/*
 * Middle step of a LoadingSwitcher swap. Once the outgoing view has shrunk to zero width, it hides
 * and re-enables that view and grows the incoming one, and ScaleInListener finishes the swap.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.platform.FenbeZa;

public final class ScaleOutListener extends AnimatorListenerAdapter2 {
    final LoadingSwitcher parent;
    final View fromView;
    final View toView;

    ScaleOutListener(LoadingSwitcher outer, View fromView, View toView) {
        super();
        parent = outer;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public final void onAnimationEnd(Animator2 animator) {
        // With the loading flag set, the swap stops here: the incoming view is not shown and the
        // post action does not run.
        if (LoadingSwitcher.isLoadingFlag(parent)) {
            LoadingSwitcher.clearAnimating(parent);
        } else {
            fromView.setVisibility(View.INVISIBLE);
            fromView.setEnabled(true);
            toView.setVisibility(View.VISIBLE);
            PropertyAnimator scaleIn = PropertyAnimator.ofFloat(toView, "scaleX", 0.0f, 1.0f);
            scaleIn.addListener(new ScaleInListener(this));
            scaleIn.setDuration(FenbeZa.DEBUG ? 0L : 200L);
            scaleIn.start();
        }
    }
}
