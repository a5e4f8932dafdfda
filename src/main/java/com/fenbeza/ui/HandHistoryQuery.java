/*
 * Disposable query with posted results: sends a TableStatus as a ResizeRequest and answers with
 * the TableHands of a TableHandsPacket.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class HandHistoryQuery extends BaseQuery<TableHandsPacket, TableStatus, TableHands> {
    private final byte code;
    
    @Override
    public final TableHands extractResult(final TableHandsPacket incomingCommand) {
        final TableHands handHistory = incomingCommand.getResult();
        // Throws on a null result instead of returning it, so a packet without a result never
        // passes as unmatched.
        Intrinsics.checkExpressionValueIsNotNull((Object)handHistory, "incomingCommand.handHistory");
        return handHistory;
    }
    
    @Override
    public final OutgoingPacket toQuery(final TableStatus queryParameter) {
        return (OutgoingPacket)(new ResizeRequest(queryParameter));
    }
    
    public HandHistoryQuery(final ScreenEngine engine) {
        super(TableHandsPacket.class, engine, true, true);
        this.code = 66;
    }
}
