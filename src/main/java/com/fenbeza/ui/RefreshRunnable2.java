package com.fenbeza.ui;

import com.fenbeza.fragments.network.DisconnectedFragment;

/**
 * Hides the parent fragment's content, the same action as RetryRunnable; build it through create.
 */
final class RefreshRunnable2 implements Runnable {
    private final DisconnectedFragment fragment;

    private RefreshRunnable2(DisconnectedFragment fragment) {
        this.fragment = fragment;
    }

    static Runnable create(DisconnectedFragment fragment) {
        return new RefreshRunnable2(fragment);
    }

    @Override
    public final void run() {
        this.fragment.hideContent();
    }
}
