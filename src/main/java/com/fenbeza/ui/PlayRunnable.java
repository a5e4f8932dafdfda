/*
 * Runnable that starts the owning quick-start description's play action when it runs.
 */
package com.fenbeza.ui;

public final class PlayRunnable implements Runnable {
    final QuickStartDescription owner;

    @Override
    public final void run() {
        this.owner.onPlay();
    }

    public PlayRunnable(QuickStartDescription owner) {
        this.owner = owner;
    }
}
