package com.fenbeza.ui;

import com.fenbeza.fragments.network.DisconnectedFragment;

/**
 * Runs after the offline slide-out finishes and puts the parent into state 4.
 */
final class ReturnToParentRunnable2 implements Runnable {
    private final ConnectionErrorFragment dialog;

    @Override
    public final void run() {
        ((DisconnectedFragment) this.dialog.getParentFragment()).showState(4);
    }

    ReturnToParentRunnable2(ConnectionErrorFragment dialog) {
        this.dialog = dialog;
    }
}
