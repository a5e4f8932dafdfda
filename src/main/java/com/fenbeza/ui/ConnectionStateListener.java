package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ConnectionStateListener implements Function1 {
    private final LoadingFragment owner;

    ConnectionStateListener(LoadingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        LoadingFragment fragment = this.owner;
        BooleanPacket packet = (BooleanPacket) value;
        fragment.getEngine().eventBus.unsubscribe(fragment.connectionStateHandler);
        // The answer comes on the loop thread and may beat the window's attach after onResume, so
        // "still on screen" is isAdded: with isVisible such an answer was lost and nothing connected.
        if (packet.value) {
            if (fragment.isAdded()) {
                new ReconnectController(fragment.getEngine(), fragment.disconnectFragment).showFragment();
            }
        } else if (fragment.isAdded()) {
            fragment.getEngine().environment.postDelayed(() -> fragment.checkConnection(), 1000L);
        }
        return Unit.INSTANCE;
    }
}
