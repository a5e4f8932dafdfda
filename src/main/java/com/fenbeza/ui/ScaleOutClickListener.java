/*
 * Click handler that closes the terms dialog by shrinking it to half size and fading it out over
 * 300 ms, the reverse of ElevateLayoutListener's opening animation.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.intro.RegisterWithEmailFragment;

public final class ScaleOutClickListener implements View.OnClickListener {

    private final RegisterWithEmailFragment fragment;

    @Override
    public final void onClick(View v) {
        RegisterWithEmailFragment fragment = this.fragment;
        // The three animators play together, so both scale axes and the alpha reach their end
        // values at the same moment.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
            PropertyAnimator.ofFloat(fragment.termsDialog,
                "scaleX",
                1.0f, 0.5f
            ),
            PropertyAnimator.ofFloat(fragment.termsDialog,
                "scaleY",
                1.0f, 0.5f
            ),
            PropertyAnimator.ofFloat(fragment.termsDialog,
                "alpha",
                1.0f, 0.0f
            )
        );
        // RemoveOverlayListener acts at animation end, so the dialog is detached from rootView
        // once the set is over.
        set.addListener(new RemoveOverlayListener(fragment));
        set.setDuration(300L).start();
    }

    public ScaleOutClickListener(RegisterWithEmailFragment fragment) {
        this.fragment = fragment;
    }
}
