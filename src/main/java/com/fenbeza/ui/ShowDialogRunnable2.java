/*
 * Reveals the inflated dialog and grows it from half size while fading it in, the reverse of
 * animateDialogOut.
 */
package com.fenbeza.ui;

import android.os.Build;

final class ShowDialogRunnable2 implements Runnable {
    private final LoadingRegisterFragment fragment;

    ShowDialogRunnable2(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.dialogView.setVisibility(0);
        // Elevation is set only on SDK 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            this.fragment.dialogView.setElevation(24.0f);
        }
        AnimatorSet animatorGroup = new AnimatorSet();
        animatorGroup.playTogether(PropertyAnimator.ofFloat(this.fragment.dialogView, "scaleX", new float[]{0.5f, 1.0f}), PropertyAnimator.ofFloat(this.fragment.dialogView, "scaleY", new float[]{0.5f, 1.0f}), PropertyAnimator.ofFloat(this.fragment.dialogView, "alpha", new float[]{0.0f, 1.0f}));
        animatorGroup.start();
    }
}
