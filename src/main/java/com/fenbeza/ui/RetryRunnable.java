package com.fenbeza.ui;

import com.fenbeza.fragments.network.DisconnectedFragment;

/**
 * Runnable that hides the content of the given DisconnectedFragment; build it through create.
 */
final class RetryRunnable implements Runnable {
    private final DisconnectedFragment fragment;

    private RetryRunnable(DisconnectedFragment fragment) {
        this.fragment = fragment;
    }

    static Runnable create(DisconnectedFragment fragment) {
        return new RetryRunnable(fragment);
    }

    @Override
    public final void run() {
        this.fragment.hideContent();
    }
}
