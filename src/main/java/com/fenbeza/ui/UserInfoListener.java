/*
 * Subscribed to ProfilePacket by LoadingFragment between onResume and onPause; it stores each
 * packet's profile as session.lastTableInfo, whose forced flag chooseStartScreen reads.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class UserInfoListener implements Function1 {
    private final LoadingFragment owner;

    UserInfoListener(LoadingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        LoadingFragment fragment = this.owner;
        ProfilePacket packet = (ProfilePacket) value;
        fragment.getEngine().session.lastTableInfo = packet.profile;
        return Unit.INSTANCE;
    }
}
