/*
 * Click handler that dismisses a shown registration error: the text slides right by its own width,
 * and then HideButtonListener makes it INVISIBLE.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.intro.RegisterWithEmailFragment;

public final class SlideOutClickListener implements View.OnClickListener {

    private final RegisterWithEmailFragment fragment;

    @Override
    public final void onClick(View v) {
        RegisterWithEmailFragment fragment = this.fragment;
        // Only a visible error is animated, so a click with no error showing does nothing.
        if (fragment.errorText.getVisibility() == View.VISIBLE) {
            PropertyAnimator animator = PropertyAnimator.ofFloat(fragment.errorText,
                    "translationX", 0.0f, fragment.errorText.getWidth()
            );
            animator.addListener(new HideButtonListener(fragment));
            animator.start();
        }
    }

    public SlideOutClickListener(RegisterWithEmailFragment fragment) {
        this.fragment = fragment;
    }
}
