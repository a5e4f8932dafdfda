package com.fenbeza.ui;

/**
 * Passes the result of a connection attempt from the {@link ConnectionPlanner} to the
 * {@link ConnectionManager}: success moves to state 6, failure reports to the session
 * tracker and resets the state to 0.
 */
final class ConnectionStateHandler implements ConnectionStateCallback {
    private final ConnectionManager connectionManager;

    @Override
    public final void onStateChanged(boolean connected, boolean networkCheckFailure) {
        if (connected) {
            this.connectionManager.setState(6);
        } else if (this.connectionManager.active) {
            ConnectionNotifier tracker = this.connectionManager.sessionTracker;
            boolean retryState = networkCheckFailure;

            // The tracker gets 2 when the network check passed true, and 0 otherwise. With no
            // usable network, the check passes false.
            int waitState = 0;
            if (retryState) waitState = 2;

            tracker.reportFailure(waitState);

            ConnectionManager connMgr = this.connectionManager;
            connMgr.setState(0);
        }
    }

    ConnectionStateHandler(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }
}
