package com.fenbeza.ui;

import android.view.View;

/**
 * Listener that makes errorView INVISIBLE once the animation ends.
 */
final class HideBannerListener extends AnimatorListenerAdapter2 {

    final LoadingRegisterFragment fragment;

    HideBannerListener(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator2 animation) {
        fragment.errorView.setVisibility(View.INVISIBLE);
    }
}
