/*
 * Ties the RingGamesFragment refresh loop to the connection: on disconnect it removes the
 * fragment's refreshAction from the engine task queue, and on connect adds it back.
 */
package com.fenbeza.ui;

final class LifecycleListener extends EmptyConnectionListener {
    final RingGamesFragment fragment;

    LifecycleListener(RingGamesFragment ringGamesFragment) {
        this.fragment = ringGamesFragment;
    }

    @Override
    public final void onDisconnect() {
        this.fragment.getEngine().taskQueue.removeLoopAction(this.fragment.refreshAction);
    }

    @Override
    public final void onConnect() {
        this.fragment.getEngine().taskQueue.addLoopAction(this.fragment.refreshAction);
    }
}
