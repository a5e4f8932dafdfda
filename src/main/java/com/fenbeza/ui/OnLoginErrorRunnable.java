/*
 * Posted by LoginCommandHandler when a login packet carries a message. It logs the event and posts
 * a LoginErrorRunnable with the packet's message and success flag, so listeners hear onLoginError
 * only after a second environment post.
 */
package com.fenbeza.ui;

final class OnLoginErrorRunnable implements Runnable {
    private final ConnectionManager manager;
    private final InSessionPacket packet;

    @Override
    public final void run() {
        ConnectionManager state = this.manager;
        InSessionPacket loginPacket = this.packet;
        ConnectionListeners listeners = state.connectionListeners;
        String message = loginPacket.message;
        boolean forceNew = loginPacket.success;
        ConnectionListeners.logEvent("onLoginError");
        listeners.engine.environment.post(new LoginErrorRunnable(listeners, message, forceNew));
    }

    OnLoginErrorRunnable(ConnectionManager manager, InSessionPacket packet) {
        this.manager = manager;
        this.packet = packet;
    }
}
