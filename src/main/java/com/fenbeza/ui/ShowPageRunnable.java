package com.fenbeza.ui;

import com.fenbeza.fragments.network.DisconnectedFragment;

/**
 * Runnable that switches the given DisconnectedFragment to state 4.
 */
public final class ShowPageRunnable implements Runnable {
    private final DisconnectedFragment fragment;

    @Override
    public final void run() {
        this.fragment.showState(4);
    }

    public ShowPageRunnable(DisconnectedFragment fragment) {
        this.fragment = fragment;
    }
}
