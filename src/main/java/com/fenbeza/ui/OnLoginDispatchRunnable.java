/*
 * Posted by OnLoginRunnable after a successful login; it dispatches onLogin to every registered
 * connection listener.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class OnLoginDispatchRunnable implements Runnable {
    private final ConnectionListeners listeners;

    @Override
    public final void run() {
        this.listeners.dispatch((Function1<ConnectionListener, Unit>) ConnectionListeners::callOnLogin);
    }

    OnLoginDispatchRunnable(ConnectionListeners listeners) {
        this.listeners = listeners;
    }
}
