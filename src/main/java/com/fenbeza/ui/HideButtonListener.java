/*
 * Used by SlideOutClickListener: once the error text has slid off to the right, it becomes
 * INVISIBLE, so it stays hidden while keeping its layout space.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.intro.RegisterWithEmailFragment;

/**
 * Marks the error text INVISIBLE once the animation ends.
 */
public final class HideButtonListener extends AnimatorListenerAdapter2 {

    final RegisterWithEmailFragment fragment;

    HideButtonListener(RegisterWithEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator2 animation) {
        RegisterWithEmailFragment.getErrorText(this.fragment).setVisibility(View.INVISIBLE);
    }
}
