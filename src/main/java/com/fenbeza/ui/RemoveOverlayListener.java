/*
 * Last step of ScaleOutClickListener's close animation: after the scale and fade finish, the
 * dialog leaves rootView instead of staying there at alpha 0, where it could still take touches.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.intro.RegisterWithEmailFragment;

/**
 * Detaches the terms dialog from rootView once the animation ends.
 */
public final class RemoveOverlayListener extends AnimatorListenerAdapter2 {

    final RegisterWithEmailFragment fragment;

    RemoveOverlayListener(RegisterWithEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator2 animation) {
        RegisterWithEmailFragment.getRootView(this.fragment).removeView(RegisterWithEmailFragment.getTermsDialog(this.fragment));
    }
}
