/*
 * Disposable query with posted results: sends a byte as a ModeByteRequest and answers with the
 * TableId taken from a PlayerIdPacket.
 */
package com.fenbeza.ui;

public final class ByteSetQuery extends BaseQuery<PlayerIdPacket, Byte, TableId> {
    private final byte code;
    
    @Override
    public final TableId extractResult(final PlayerIdPacket incomingCommand) {
        // A null id is treated as no answer and leaves the waiting callback in place.
        return incomingCommand.getPlayerId();
    }
    
    @Override
    public final OutgoingPacket toQuery(final Byte queryParameter) {
        return (OutgoingPacket)(new ModeByteRequest(queryParameter));
    }
    
    public ByteSetQuery(final ScreenEngine engine) {
        super(PlayerIdPacket.class, engine, true, true);
        this.code = 95;
    }
}
