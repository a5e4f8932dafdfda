/*
 * Instances are made only through create; ReconnectController.showFragment posts one so
 * refreshState runs through the engine environment.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.network.DisconnectedFragment;

/**
 * Refreshes the state shown by a {@link DisconnectedFragment}.
 */
final class ReconnectRunnable implements Runnable {
    private final DisconnectedFragment fragment;

    private ReconnectRunnable(DisconnectedFragment fragment) {
        this.fragment = fragment;
    }

    static Runnable create(DisconnectedFragment fragment) {
        return new ReconnectRunnable(fragment);
    }

    @Override
    public final void run() {
        fragment.refreshState();
    }
}
