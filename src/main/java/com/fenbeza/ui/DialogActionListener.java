package com.fenbeza.ui;

import kotlin.Unit;

/**
 * Session listener for ConnectingContentFragment. Every outcome clears retrying, so the next
 * closure may relogin again.
 */
final class DialogActionListener extends EmptyConnectionListener {
    final ConnectingContentFragment owner;

    DialogActionListener(ConnectingContentFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDisconnect() {
        this.owner.retrying = false;
        // The reconnect runs on the engine task queue, not inside this callback.
        this.owner.getEngine().taskQueue.addOneShotAction(() -> {
            this.owner.getEngine().sessionController.connect();
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onLogin() {
        this.owner.retrying = false;
        this.owner.refresh();
    }

    @Override
    public final void onLoginError(String message, boolean fatal) {
        this.owner.retrying = false;
        this.owner.getEngine().activity.getDialogs().showError(message);
        this.owner.refresh();
    }
}
