/*
 * Posted by KickedOutHandler after state 2 is entered; it dispatches onKickedOut to every
 * registered connection listener.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class OnKickedOutRunnable implements Runnable {
    private final ConnectionListeners listeners;

    @Override
    public final void run() {
        this.listeners.dispatch((Function1<ConnectionListener, Unit>) ConnectionListeners::callOnKickedOut);
    }

    OnKickedOutRunnable(ConnectionListeners listeners) {
        this.listeners = listeners;
    }
}
