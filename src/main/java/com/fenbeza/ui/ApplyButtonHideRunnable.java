/*
 * Hides the quick filter fragment's apply button; below API 16 it also sets alpha 0 through
 * AlphaUtils first.
 */
package com.fenbeza.ui;

import android.os.Build;

final class ApplyButtonHideRunnable implements Runnable {
    @Override
    public final void run() {
        ApplyAnimationStart applyAnimationStart = this.owner;
        if (Build.VERSION.SDK_INT < 16) {
            AlphaUtils.setAlpha(applyAnimationStart.fragment.applyButton, 0.0f);
        }
        // 4 is View.INVISIBLE, so the button is hidden but keeps its layout space.
        applyAnimationStart.fragment.applyButton.setVisibility(4);
    }

    ApplyButtonHideRunnable(ApplyAnimationStart applyAnimationStart) {
        this.owner = applyAnimationStart;
    }

    private final ApplyAnimationStart owner;
}
