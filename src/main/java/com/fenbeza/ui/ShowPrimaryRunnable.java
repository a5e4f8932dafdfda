package com.fenbeza.ui;

/**
 * Posted on disconnect; switches the fragment to state 4.
 */
final class ShowPrimaryRunnable implements Runnable {
    private final ConnectionStateListener2 listener;

    @Override
    public final void run() {
        this.listener.fragment.showState(4);
    }

    ShowPrimaryRunnable(ConnectionStateListener2 listener) {
        this.listener = listener;
    }
}
