/*
 * Runnable that queues a LongPacket with actionId on the event bus, then opens the action through
 * ActionStarter with the same engine, URL and id.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class OpenActionTask implements Runnable {
    final ScreenEngine engine;
    final long actionId;
    final String actionUrl;

    @Override
    public final void run() {
        this.engine.eventBus.queueCallback((OutgoingPacket)
                new LongPacket(this.actionId));
        ScreenEngine screenEngine = this.engine;
        String url = this.actionUrl;
        // A null actionUrl throws here, after the packet is already queued.
        Intrinsics.checkExpressionValueIsNotNull(url, "actionUrl");
        ActionStarter.start(screenEngine, url, this.actionId);
    }

    public OpenActionTask(ScreenEngine engine, long actionId, String actionUrl) {
        this.engine = engine;
        this.actionId = actionId;
        this.actionUrl = actionUrl;
    }
}
