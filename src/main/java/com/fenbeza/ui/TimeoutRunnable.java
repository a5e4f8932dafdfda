/*
 * Posted by LoadingFragment.setState(1) with a delay; only if the fragment is still in state 1
 * when it fires does it queue a DisconnectCommand.
 */
package com.fenbeza.ui;

final class TimeoutRunnable implements Runnable {
    final LoadingFragment owner;

    TimeoutRunnable(LoadingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.state == 1) {
            this.owner.getEngine().eventBus.queueCallback(new DisconnectCommand());
        } else {
            int currentState = this.owner.state;
        }

    }
}
