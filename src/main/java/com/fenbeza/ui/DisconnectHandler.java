/*
 * Runs on each AckPacket. When the manager is active and not in state 2, it resets the state to 0,
 * fails or disposes every pending callback of each tracked query, and notifies listeners of the
 * disconnect.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class DisconnectHandler implements Function1 {
    private final ConnectionManager manager;

    @Override
    public final Object invoke(Object obj) {
        ConnectionManager networkCtr = this.manager;
        // In state 5 the client session is logged out first, and this happens even when the
        // manager is inactive.
        if (networkCtr.state == 5) {
            networkCtr.engine.session.session.logout(true);
        }
        if (networkCtr.state != 2 && networkCtr.active) {
            // prevState is read before setState(0) so the check at the end can tell an attempt
            // that never reached 6 from a connected session.
            int prevState = networkCtr.state;
            networkCtr.setState(0);
            synchronized (networkCtr.activeRequests) {
                // Walks the queries from last to first, and handles each query's pending list
                // under that query's own lock.
                for (int i = networkCtr.activeRequests.size() - 1; i >= 0; i -= 1) {
                    BaseQuery<?, ?, ?> request = networkCtr.activeRequests.get(i);
                    request.getClass().getSimpleName();
                    synchronized (request.lock) {
                        // With postResults set, a DisposeTask is posted for each callback;
                        // otherwise fail runs here on each callback from last to first. Either way
                        // the list is emptied afterwards.
                        if (request.postResults) {
                            for (PendingCallback it : request.pending) {
                                request.engine.environment.post(new DisposeTask(it));
                            }
                        } else {
                            int j = request.pending.size() - 1;
                            if (j >= 0) {
                                do {
                                    ((PendingCallback) request.pending.get(j)).fail();
                                    if (j == 0) {
                                        break;
                                    }
                                    j -= 1;
                                } while (true);
                            }
                        }
                        request.pending.clear();
                    }
                    // Queries marked disposable are also disposed once their callbacks are
                    // handled.
                    if (request.disposable) {
                        request.dispose();
                    }
                }
            }
            ConnectionListeners listeners = networkCtr.connectionListeners;
            ConnectionListeners.logEvent("onDisconnect");
            listeners.engine.environment.post(new OnDisconnectRunnable(listeners));
            // Below 6 the session had never connected, so the status tracker also gets a
            // RetryTask2.
            if (prevState < 6) {
                ConnectionNotifier networkMonitor = networkCtr.sessionTracker;
                networkMonitor.engine.environment.post(new RetryTask2(networkMonitor));
            }
        }
        return Unit.INSTANCE;
    }

    DisconnectHandler(ConnectionManager manager) {
        this.manager = manager;
    }
}
