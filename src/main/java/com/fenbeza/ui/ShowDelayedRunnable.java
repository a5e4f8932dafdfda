package com.fenbeza.ui;

/**
 * Runs when the view switch ends and returns to the parent one second later.
 */
final class ShowDelayedRunnable implements Runnable {
    private final ConnectionErrorFragment dialog;

    @Override
    public final void run() {
        this.dialog.root.postDelayed((Runnable) (new ReturnToParentDelayedRunnable(this.dialog)), 1000L);
    }

    ShowDelayedRunnable(ConnectionErrorFragment dialog) {
        this.dialog = dialog;
    }
}
