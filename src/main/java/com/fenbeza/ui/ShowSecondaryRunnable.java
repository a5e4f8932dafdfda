package com.fenbeza.ui;

/**
 * Posted on kick-out; switches the fragment to state 1.
 */
final class ShowSecondaryRunnable implements Runnable {
    private final ConnectionStateListener2 listener;

    @Override
    public final void run() {
        this.listener.fragment.showState(1);
    }

    ShowSecondaryRunnable(ConnectionStateListener2 listener) {
        this.listener = listener;
    }
}
