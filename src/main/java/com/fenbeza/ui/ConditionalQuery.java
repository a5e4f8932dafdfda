/*
 * Non-disposable query that sends a TableId as a TargetDataRequest and accepts a SitPacket only
 * when it refers to the table at the head of the queue.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.SitParams;
import kotlin.jvm.internal.Intrinsics;

public final class ConditionalQuery extends BaseQuery<SitPacket, TableId, SitParams> {
    private final byte code;
    
    @Override
    public final SitParams extractResult(final SitPacket incomingCommand) {
        final TableId id = this.current();
        // Packets for any other table, or arriving with an empty queue, give null and are ignored
        // by dispatch.
        return (id != null && Intrinsics.areEqual(id, incomingCommand.getData())) ? incomingCommand.params : null;
    }
    
    @Override
    public final OutgoingPacket toQuery(final TableId queryParameter) {
        return (OutgoingPacket)(new TargetDataRequest(queryParameter));
    }
    
    public ConditionalQuery(final ScreenEngine engine) {
        super(SitPacket.class, engine, false, 8);
        this.code = 50;
    }
}
