/*
 * Posted by ExitDialogFragment.onResume, this runnable installs a new FadeDrawable as the dialog's
 * root background.
 */
package com.fenbeza.ui;

import android.support.v4.view.ViewCompat;

final class ExitFadeRunnable implements Runnable {
    final ExitDialogFragment dialog;

    ExitFadeRunnable(ExitDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ViewCompat.setBackground(ExitDialogFragment.getRootView(this.dialog), new FadeDrawable());
    }
}
