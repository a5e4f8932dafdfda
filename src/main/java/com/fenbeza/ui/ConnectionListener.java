package com.fenbeza.ui;

/**
 * Callbacks for connection and login events of the server session.
 */
public interface ConnectionListener {
    void onConnect();
    void onDisconnect();
    void onKickedOut();

    void onLogin();
    /**
     * error carries the login packet's message, and forceNew carries its success flag.
     */
    void onLoginError(String error, boolean forceNew);
}
