/*
 * One-shot layout listener that slides in the registration screen's caption, description, email
 * group, link and confirm button once the root has been laid out.
 */
package com.fenbeza.ui;

import android.view.ViewTreeObserver;

import com.fenbeza.fragments.intro.RegisterWithEmailFragment;

public final class RegisterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final RegisterWithEmailFragment fragment;

    public RegisterLayoutListener(RegisterWithEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        int l = 0;
        // The slide runs after layout, when the views have their sizes. The first argument is 0
        // here, while UpdateViewsRunnable passes 2.
        SlideAnimations.slideIn(l,
                RegisterWithEmailFragment.getCaptionText(this.fragment),
                RegisterWithEmailFragment.getDescriptionText(this.fragment),
                RegisterWithEmailFragment.getEmailGroup(this.fragment),
                RegisterWithEmailFragment.getLinkText(this.fragment),
                RegisterWithEmailFragment.getConfirmButton(this.fragment)
        );
        // Unregistering from the root's observer after starting the slide keeps later layout
        // passes from replaying it.
        ViewUtils.removeLayoutListener(RegisterWithEmailFragment.getRootView(this.fragment).getViewTreeObserver(), this);
    }
}
