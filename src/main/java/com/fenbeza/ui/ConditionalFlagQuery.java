/*
 * Non-disposable query that sends a boolean as a ByteFlagRequest and accepts a
 * TournamentListPacket only when it answers the request at the head of the queue.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalFlagQuery extends BaseQuery<TournamentListPacket, Boolean, TournamentList> {
    private final byte code;
    
    @Override
    public final TournamentList extractResult(final TournamentListPacket incomingCommand) {
        final Boolean current = this.current();
        // Accepts only when the head flag equals the packet's isEmpty; for example, head true with
        // isEmpty false gives null, so dispatch ignores the packet and the head stays queued.
        return (current != null && Intrinsics.areEqual(current, Boolean.valueOf(incomingCommand.isEmpty()))) ? incomingCommand.getTournaments() : null;
    }
    
    @Override
    public final OutgoingPacket toQuery(final Boolean queryParameter) {
        return (OutgoingPacket)(new ByteFlagRequest(queryParameter));
    }
    
    public ConditionalFlagQuery(final ScreenEngine engine) {
        super(TournamentListPacket.class, engine, false, 8);
        this.code = 101;
    }
}
