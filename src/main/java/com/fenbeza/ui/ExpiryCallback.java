/*
 * Join callback that forwards a stored ExpiringMessage to the table once the join succeeds.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class ExpiryCallback implements JoinCallback3
{
    private final ExpiringMessage packet;
    
    @Override
    public final void onJoinResult(final TableManager tableManager, final TableId tableId, final Exception ex) {
        final ExpiringMessage packet = this.packet;
        // On failure the packet is dropped. On success, a table that cannot be found raises
        // IllegalStateException.
        if (ex == null) {
            ((TablePlayer)tableManager.findTable(tableId).orElseThrow((Supplier<IllegalStateException>)IllegalStateException::new)).dispatch(packet);
        }
    }
    
    ExpiryCallback(final ExpiringMessage packet) {
        this.packet = packet;
    }
}
