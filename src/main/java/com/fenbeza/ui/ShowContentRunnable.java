package com.fenbeza.ui;

/**
 * Makes the content visible and hides the loading view.
 */
final class ShowContentRunnable implements Runnable {
    private final ConnectionErrorFragment dialog;

    @Override
    public final void run() {
        this.dialog.contentRoot.setVisibility(0);
        this.dialog.loadingRoot.setVisibility(8);
    }

    ShowContentRunnable(ConnectionErrorFragment dialog) {
        this.dialog = dialog;
    }
}
