/*
 * Posted by LeaveSpinDialogFragment.onResume, this runnable sets a new FadeDrawable as the
 * dialog's root background.
 */
package com.fenbeza.ui;

import android.support.v4.view.ViewCompat;

final class LeaveSpinFadeRunnable implements Runnable {
    final LeaveSpinDialogFragment dialog;

    LeaveSpinFadeRunnable(LeaveSpinDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ViewCompat.setBackground(LeaveSpinDialogFragment.getRootView(this.dialog), new FadeDrawable());
    }
}
