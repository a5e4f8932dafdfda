/*
 * Adds RingGamesFragment's refreshAction to the engine task queue; the fragment posts this 500 ms
 * after resuming and removes it on pause.
 */
package com.fenbeza.ui;

final class RefreshRunnable implements Runnable {
    private final RingGamesFragment fragment;

    RefreshRunnable(RingGamesFragment ringGamesFragment) {
        this.fragment = ringGamesFragment;
    }

    @Override
    public final void run() {
        this.fragment.getEngine().taskQueue.addLoopAction(this.fragment.refreshAction);
    }
}
