/*
 * Holds the ConnectionListener observers of a ConnectionManager. Each static helper turns one
 * callback into a function that takes a single listener and returns Unit, so the posted runnables
 * can hand it to dispatch. The engine field lets those runnables post work through the engine's
 * environment.
 */
package com.fenbeza.ui;

import kotlin.Unit;

/**
 * Observable set of {@link ConnectionListener}s; the static helpers are the callbacks
 * dispatched to every registered listener.
 */
final class ConnectionListeners extends SafeObservable<ConnectionListener> {
    final ScreenEngine engine;
    static final Unit callOnConnect(ConnectionListener listener) {
        listener.onConnect();
        return Unit.INSTANCE;
    }

    static final Unit callOnDisconnect(ConnectionListener p0) {
        p0.onDisconnect();
        return Unit.INSTANCE;
    }

    static final Unit callOnKickedOut(ConnectionListener p0) {
        p0.onKickedOut();
        return Unit.INSTANCE;
    }

    /**
     * Takes the listener last so LoginErrorRunnable can capture the message and flag in a lambda;
     * the boolean reaches onLoginError unchanged.
     */
    static final Unit callOnLoginError(String text, boolean forceLogout, ConnectionListener listener) {
        listener.onLoginError(text, forceLogout);
        return Unit.INSTANCE;
    }

    static final Unit callOnLogin(ConnectionListener p0) {
        p0.onLogin();
        return Unit.INSTANCE;
    }

    ConnectionListeners(ScreenEngine engine) {
        super(true);
        setName("mopo-ckl");
        this.engine = engine;
    }
}
