/*
 * Ends an attempt after a network check: it stops the planner and reports a failure, passing on
 * the value it receives as networkCheckFailure.
 */
package com.fenbeza.ui;

final class NetworkCheckCallback implements StateListener {
    private final ConnectionPlanner planner;

    @Override
    public final void onChanged(boolean value) {
        ConnectionPlanner planner = this.planner;
        planner.stopPlanning();
        planner.networkHandler.onStateChanged(false, value);
    }

    NetworkCheckCallback(ConnectionPlanner planner) {
        this.planner = planner;
    }
}
