/*
 * ReconnectController posts it to the environment when a status failure of type 0 arrives while
 * the fragment is visible.
 */
package com.fenbeza.ui;

/**
 * Shows state 2 in the disconnected fragment.
 */
final class ConnectedRunnable implements Runnable {
    private final ReconnectController reconnect;

    @Override
    public final void run() {
        this.reconnect.fragment.showState(2);
    }

    ConnectedRunnable(ReconnectController reconnect) {
        this.reconnect = reconnect;
    }
}
