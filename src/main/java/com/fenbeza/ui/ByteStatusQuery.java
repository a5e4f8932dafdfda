/*
 * Disposable query with posted results: sends a byte as a SmallByteRequest and answers with the
 * TableId taken from a PlayerIdPacket96.
 */
package com.fenbeza.ui;

public final class ByteStatusQuery extends BaseQuery<PlayerIdPacket96, Byte, TableId> {
    private final byte code;
    
    @Override
    public final TableId extractResult(final PlayerIdPacket96 incomingCommand) {
        // A null id is ignored by dispatch, so the oldest callback keeps waiting for another
        // packet.
        return incomingCommand.getPlayerId();
    }
    
    @Override
    public final OutgoingPacket toQuery(final Byte queryParameter) {
        return (OutgoingPacket)(new SmallByteRequest(queryParameter));
    }
    
    public ByteStatusQuery(final ScreenEngine engine) {
        super(PlayerIdPacket96.class, engine, true, true);
        this.code = 96;
    }
}
