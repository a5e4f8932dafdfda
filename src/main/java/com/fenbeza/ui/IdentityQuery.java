/*
 * Disposable query with posted results: sends a TableStamp as a LocationRequest and answers with
 * the SeatResult flag of a ConditionalFlagPacket.
 */
package com.fenbeza.ui;

public final class IdentityQuery extends BaseQuery<ConditionalFlagPacket, TableStamp, SeatResult> {
    private final byte code;
    
    @Override
    public final SeatResult extractResult(final ConditionalFlagPacket incomingCommand) {
        // A null flag makes dispatch skip the packet and leave the callback waiting.
        return incomingCommand.getFlag();
    }
    
    @Override
    public final OutgoingPacket toQuery(final TableStamp queryParameter) {
        return (OutgoingPacket)(new LocationRequest(queryParameter));
    }
    
    public IdentityQuery(final ScreenEngine engine) {
        super(ConditionalFlagPacket.class, engine, true, true);
        this.code = 18;
    }
}
