/*
 * One-shot layout listener that animates the terms dialog in on its first layout. Over 300 ms the
 * dialog scales from half size to full and fades from transparent to opaque.
 */
package com.fenbeza.ui;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.fenbeza.fragments.intro.RegisterWithEmailFragment;

public final class ElevateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final RegisterWithEmailFragment fragment;

    public ElevateLayoutListener(RegisterWithEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // It unregisters before animating, so the entrance plays once, on the first layout pass
        // only.
        ViewUtils.removeLayoutListener(RegisterWithEmailFragment.getTermsDialog(this.fragment).getViewTreeObserver(), this);
        // View elevation exists only from Lollipop (API 21); older versions skip the shadow and
        // only animate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RegisterWithEmailFragment.getTermsDialog(this.fragment).setElevation(24.0f);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                PropertyAnimator.ofFloat(RegisterWithEmailFragment.getTermsDialog(this.fragment), "scaleX", 0.5f, 1.0f),
                PropertyAnimator.ofFloat(RegisterWithEmailFragment.getTermsDialog(this.fragment), "scaleY", 0.5f, 1.0f),
                PropertyAnimator.ofFloat(RegisterWithEmailFragment.getTermsDialog(this.fragment), "alpha", 0.0f, 1.0f)
        );
        set.setDuration(300L).start();
    }
}
