package com.fenbeza.ui;

final class ScheduledTaskRunnable implements Runnable {
    private final InScheduledTaskPacket packet;
    private final ScreenEngine context;

    @Override
    public final void run() {
        InScheduledTaskPacket inScheduledTaskPacket = this.packet;
        ScreenEngine screenEngine = this.context;
        if (screenEngine.session.state.registry.contains(inScheduledTaskPacket.delay)) {
            screenEngine.session.state.registry.get(inScheduledTaskPacket.delay).handle(inScheduledTaskPacket);
        }
    }

    ScheduledTaskRunnable(InScheduledTaskPacket inScheduledTaskPacket, ScreenEngine screenEngine) {
        this.packet = inScheduledTaskPacket;
        this.context = screenEngine;
    }
}
