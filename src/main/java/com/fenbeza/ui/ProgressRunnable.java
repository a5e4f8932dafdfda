/*
 * ReconnectController posts it when a status failure of type 1 arrives while the fragment is
 * visible.
 */
package com.fenbeza.ui;

/**
 * Shows state 3 in the disconnected fragment.
 */
final class ProgressRunnable implements Runnable {
    private final ReconnectController reconnect;

    @Override
    public final void run() {
        this.reconnect.fragment.showState(3);
    }

    ProgressRunnable(ReconnectController reconnect) {
        this.reconnect = reconnect;
    }
}
