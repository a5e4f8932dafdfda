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
        if (packet.value) {
            if (fragment.isVisible()) {
                new ReconnectController(fragment.getEngine(), fragment.disconnectFragment).showFragment();
            }
        } else if (fragment.isVisible()) {
            fragment.getEngine().environment.postDelayed(() -> fragment.checkConnection(), 1000L);
        }
        return Unit.INSTANCE;
    }
}
