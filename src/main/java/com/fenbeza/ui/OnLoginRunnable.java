/*
 * Posted after state 8 is entered. It logs the event and posts OnLoginDispatchRunnable, so onLogin
 * reaches listeners only after a second environment post. Instances are built only through create.
 */
package com.fenbeza.ui;

final class OnLoginRunnable implements Runnable {
    private final ConnectionListeners listeners;

    @Override
    public final void run() {
        ConnectionListeners connMgr = this.listeners;
        ConnectionListeners.logEvent("onLogin");
        connMgr.engine.environment.post(new OnLoginDispatchRunnable(connMgr));
    }

    private OnLoginRunnable(ConnectionListeners connMgr) {
        this.listeners = connMgr;
    }

    static Runnable create(ConnectionListeners connMgr) {
        return (new OnLoginRunnable(connMgr));
    }
}
