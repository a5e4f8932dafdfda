/*
 * Runs on each InNoopPacket. It enters state 2, which queues a DisconnectCommand while the manager
 * is active, then posts onKickedOut for every connection listener through the engine environment.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class KickedOutHandler implements Function1 {
    private final ConnectionManager manager;

    @Override
    public final Object invoke(Object obj) {
        ConnectionManager connectionManager = this.manager;
        connectionManager.setState(2);
        ConnectionListeners listeners = connectionManager.connectionListeners;
        ConnectionListeners.logEvent("onKickedOut");
        listeners.engine.environment.post(new OnKickedOutRunnable(listeners));
        return Unit.INSTANCE;
    }

    KickedOutHandler(ConnectionManager manager) {
        this.manager = manager;
    }
}
