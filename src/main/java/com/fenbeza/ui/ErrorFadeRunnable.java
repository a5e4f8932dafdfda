/*
 * Posted by ErrorDialogFragment.onResume, this runnable sets a new FadeDrawable as the dialog's
 * root background.
 */
package com.fenbeza.ui;

import android.support.v4.view.ViewCompat;

final class ErrorFadeRunnable implements Runnable {
    final ErrorDialogFragment dialog;

    ErrorFadeRunnable(ErrorDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ViewCompat.setBackground(ErrorDialogFragment.getRootView(this.dialog), new FadeDrawable());
    }
}
