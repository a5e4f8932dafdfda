package com.fenbeza.ui;

import com.fenbeza.fragments.network.DisconnectedFragment;

/**
 * Failures are ignored. Opening returns the parent to state 4, and closing hides its content, both
 * on the UI thread.
 */
final class ErrorDialogCallbacks implements ConnectionListener2 {
    final ConnectionErrorFragment dialog;

    @Override
    public final void onFailure(int error) {
    }

    @Override
    public final void onOpened() {
        this.dialog.getEngine().activity.post(new ReturnToParentTask(this));
    }

    @Override
    public final void onClosed() {
        ScreenEngine engine = this.dialog.getEngine();
        // The parent is looked up when the event arrives, not when the task runs.
        Runnable task = RefreshRunnable2.create((DisconnectedFragment) this.dialog.getParentFragment());
        engine.activity.runOnUiThread(task);
    }

    ErrorDialogCallbacks(ConnectionErrorFragment dialog) {
        this.dialog = dialog;
    }
}
