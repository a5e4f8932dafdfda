/*
 * Posted when state 6 is entered; it dispatches onConnect to every registered connection listener
 * through ConnectionListeners.callOnConnect.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class OnConnectRunnable implements Runnable {
    private final ConnectionListeners listeners;

    @Override
    public final void run() {
        this.listeners.dispatch((Function1<ConnectionListener, Unit>) ConnectionListeners::callOnConnect);
    }

    OnConnectRunnable(ConnectionListeners listeners) {
        this.listeners = listeners;
    }
}
