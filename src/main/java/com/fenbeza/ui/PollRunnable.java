/*
 * When posted after resume, adds the owner's refresh task to the engine task queue as a loop
 * action.
 */
package com.fenbeza.ui;

final class PollRunnable implements Runnable {
    private final TournamentListFragment owner;
    PollRunnable(TournamentListFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.getEngine().taskQueue.addLoopAction(this.owner.dataChangedListener);
    }

}
