/*
 * Removes the dialog, slides the form views out, and after the slide's duration returns the parent
 * LoadingFragment to registration.
 */
package com.fenbeza.ui;

import android.view.View;

final class ForgotPassClickListener implements View.OnClickListener {
    private final LoadingRegisterFragment fragment;

    ForgotPassClickListener(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.rootView.removeView(this.fragment.dialogView);
        // slideOut returns the animation length, which is used as the delay for
        // ReturnToParentRunnable.
        long duration = SlideAnimations.slideOut(1, this.fragment.titleView, this.fragment.nameGroup, this.fragment.passGroup, this.fragment.nextGroup, this.fragment.haveAccountButton);
        this.fragment.getEngine().environment.postDelayed(new ReturnToParentRunnable(this.fragment), duration);
    }
}
