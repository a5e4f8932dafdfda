/*
 * Disposable query with posted results: sends a TableStack as a PositionUpdate and answers with
 * the NextBuyinResult of a ResultPacket.
 */
package com.fenbeza.ui;

public final class SeatQuery extends BaseQuery<ResultPacket, TableStack, NextBuyinResult> {
    private final byte code;
    
    @Override
    public final NextBuyinResult extractResult(final ResultPacket incomingCommand) {
        // A null result makes dispatch skip the packet.
        return incomingCommand.getResult();
    }
    
    @Override
    public final OutgoingPacket toQuery(final TableStack queryParameter) {
        return (OutgoingPacket)(new PositionUpdate(queryParameter));
    }
    
    public SeatQuery(final ScreenEngine engine) {
        super(ResultPacket.class, engine, true, true);
        this.code = 60;
    }
}
