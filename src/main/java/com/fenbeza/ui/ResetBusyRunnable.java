/*
 * Posted by LoadingFragment.onDone with a 500 ms delay; clears busy so onDone acts again.
 */
package com.fenbeza.ui;

final class ResetBusyRunnable implements Runnable {
    private final LoadingFragment owner;

    ResetBusyRunnable(LoadingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.busy = false;
    }
}
