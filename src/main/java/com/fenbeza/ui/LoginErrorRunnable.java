/*
 * Dispatches onLoginError to every connection listener with the stored message and flag.
 * OnLoginErrorRunnable creates it from the login packet and passes the packet's success field,
 * which listeners receive as forceNew.
 */
package com.fenbeza.ui;

final class LoginErrorRunnable implements Runnable {
    private final ConnectionListeners listeners;

    private final String message;
    private final boolean success;

    @Override
    public final void run() {
        ConnectionListeners listeners = this.listeners;
        String value = this.message;
        boolean value2 = this.success;
        listeners.dispatch(it -> ConnectionListeners.callOnLoginError(value, value2, it));
    }

    LoginErrorRunnable(ConnectionListeners listeners, String message, boolean success) {
        this.listeners = listeners;
        this.message = message;
        this.success = success;
    }
}
