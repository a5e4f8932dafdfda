package com.fenbeza.ui;

import android.os.Build;

/**
 * On API 16 and above the content appears after a 200 ms delay; on older versions it appears at
 * once.
 */
final class ShowLoadingRunnable implements Runnable {
    private final ConnectionErrorFragment dialog;

    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT >= 16) {
            this.dialog.root.postDelayed((Runnable) (new ShowContentRunnable(this.dialog)), 200L);
        } else {
            this.dialog.contentRoot.setVisibility(0);
            this.dialog.loadingRoot.setVisibility(8);
        }

    }

    ShowLoadingRunnable(ConnectionErrorFragment dialog) {
        this.dialog = dialog;
    }
}
