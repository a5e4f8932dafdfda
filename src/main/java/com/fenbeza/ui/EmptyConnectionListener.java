package com.fenbeza.ui;

/**
 * No-op implementation of {@link ConnectionListener}; subclasses override only what they need.
 */
public class EmptyConnectionListener implements ConnectionListener {
    /**
     * Every callback is empty, so registering a plain instance has no effect.
     */
    @Override
    public void onConnect() {}
    @Override
    public void onDisconnect() {}
    @Override
    public void onKickedOut() {}

    @Override
    public void onLogin() {}

    @Override
    public void onLoginError(String error, boolean forceNew) {}
}
