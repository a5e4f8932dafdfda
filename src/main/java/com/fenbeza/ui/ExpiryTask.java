/*
 * Runnable that delivers an ExpiringMessage to its table, joining that table first when the
 * session does not hold it yet.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class ExpiryTask implements Runnable
{
    private final ExpiringMessage packet;
    private final ScreenEngine session;
    
    @Override
    public final void run() {
        final ExpiringMessage packet = this.packet;
        final ScreenEngine session = this.session;
        // A known table gets the packet straight away. Otherwise joinTour is called, and
        // ExpiryCallback delivers the packet only after a successful join.
        if (session.session.session.tables.hasTable(packet.data2)) {
            ((TablePlayer)session.getJoinedTable(packet.data2).orElseThrow((Supplier<IllegalStateException>)IllegalStateException::new)).dispatch(packet);
        }
        else {
            session.session.session.tables.joinTour(packet.data2, new ExpiryCallback(packet));
        }
    }
    
    ExpiryTask(final ExpiringMessage expiringMessage, final ScreenEngine screenEngine) {
        this.packet = expiringMessage;
        this.session = screenEngine;
    }
}
