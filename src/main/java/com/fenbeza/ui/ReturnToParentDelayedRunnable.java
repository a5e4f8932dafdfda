package com.fenbeza.ui;

import com.fenbeza.fragments.network.DisconnectedFragment;

/**
 * Fires 1000 ms after the online switch to loading and sets the parent to state 4.
 */
final class ReturnToParentDelayedRunnable implements Runnable {
    private final ConnectionErrorFragment dialog;

    @Override
    public final void run() {
        ((DisconnectedFragment) this.dialog.getParentFragment()).showState(4);
    }

    ReturnToParentDelayedRunnable(ConnectionErrorFragment dialog) {
        this.dialog = dialog;
    }
}
