/*
 * Runnable that looks up the packet's id in the session host's router when run and hands the
 * packet to the handler registered there. An unknown id is ignored.
 */
package com.fenbeza.ui;

final class DelayedActionTask implements Runnable {
    private final DelayedActionPacket packet;
    private final ScreenEngine engine;

    @Override
    public final void run() {
        DelayedActionPacket packet = this.packet;
        ScreenEngine engine = this.engine;
        if ((engine.session.host.router.contains(packet.id))) {
            engine.session.host.router.get(packet.id).handle(packet);
        }
    }

    DelayedActionTask(DelayedActionPacket packet, ScreenEngine engine) {
        this.packet = packet;
        this.engine = engine;
    }
}
