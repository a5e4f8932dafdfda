/*
 * Animation listener that, once the animation ends, shows the fragment's loading view, queues the
 * hiding of the apply button and starts applyFilterAndClose.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.quickstart.QuickFilterFragment;

public final class ApplyAnimationStart extends AnimatorListenerAdapter2 {
    @Override
    public final void onAnimationEnd(Animator2 animatorBase2) {
        this.fragment.loadingView.setVisibility(0);
        // The hide is posted, so it runs after applyFilterAndClose below has returned.
        this.fragment.loadingView.post(new ApplyButtonHideRunnable(this));
        QuickFilterFragment.applyFilterAndClose(this.fragment);
    }

    public ApplyAnimationStart(QuickFilterFragment quickFilterFragment) {
        this.fragment = quickFilterFragment;
    }

    final QuickFilterFragment fragment;
}
