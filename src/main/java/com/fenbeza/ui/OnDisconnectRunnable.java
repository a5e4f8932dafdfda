/*
 * Posted by DisconnectHandler after the state is reset to 0; it dispatches onDisconnect to every
 * registered connection listener.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class OnDisconnectRunnable implements Runnable {
    private final ConnectionListeners listeners;

    @Override
    public final void run() {
        this.listeners.dispatch((Function1<ConnectionListener, Unit>) ConnectionListeners::callOnDisconnect);
    }

    OnDisconnectRunnable(ConnectionListeners listeners) {
        this.listeners = listeners;
    }
}
