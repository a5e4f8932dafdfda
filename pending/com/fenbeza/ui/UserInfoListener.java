package com.fenbeza.ui;

final class UserInfoListener implements Function1 {
    private final LoadingFragment owner;

    UserInfoListener(LoadingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        LoadingFragment fragment = this.owner;
        ProfilePacket packet = (ProfilePacket) value;
        fragment.getEngine().session.profile = packet.profile;
        return Unit.INSTANCE;
    }
}
