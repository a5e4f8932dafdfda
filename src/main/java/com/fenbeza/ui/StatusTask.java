/*
 * Runnable that routes a StatusPacket82 to the handler registered under the packet's id in the
 * session host's router when run. It does nothing if no handler is registered.
 */
package com.fenbeza.ui;

final class StatusTask implements Runnable {
    private final StatusPacket82 packet;
    private final ScreenEngine engine;

    @Override
    public final void run() {
        StatusPacket82 packet = this.packet;
        ScreenEngine engine = this.engine;
        if ((engine.session.host.router.contains(packet.id))) {
            engine.session.host.router.get(packet.id).handle(packet);
        }
    }

    StatusTask(StatusPacket82 packet, ScreenEngine engine) {
        this.packet = packet;
        this.engine = engine;
    }
}
