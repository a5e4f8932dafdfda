/*
 * Disposable query with posted results: sends a byte as a LevelRequest and answers with the long
 * value carried by a LongValuePacket.
 */
package com.fenbeza.ui;

public final class ByteModeQuery extends BaseQuery<LongValuePacket, Byte, Long> {
    private final byte code;
    
    @Override
    public final Long extractResult(final LongValuePacket incomingCommand) {
        // A null value makes dispatch treat the packet as not belonging to this query.
        return incomingCommand.getValue();
    }
    
    @Override
    public final OutgoingPacket toQuery(final Byte queryParameter) {
        return (OutgoingPacket)(new LevelRequest(queryParameter));
    }
    
    public ByteModeQuery(final ScreenEngine engine) {
        super(LongValuePacket.class, engine, true, true);
        this.code = 104;
    }
}
