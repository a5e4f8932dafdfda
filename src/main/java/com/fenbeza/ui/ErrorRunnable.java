/*
 * ReconnectController posts it when a status failure of type 2 arrives while the fragment is
 * visible.
 */
package com.fenbeza.ui;

/**
 * Shows state 5 in the disconnected fragment.
 */
final class ErrorRunnable implements Runnable {
    private final ReconnectController reconnect;

    @Override
    public final void run() {
        this.reconnect.fragment.showState(5);
    }

    ErrorRunnable(ReconnectController reconnect) {
        this.reconnect = reconnect;
    }
}
