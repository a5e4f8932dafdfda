/*
 * Disposable query with posted results: sends a HandHistoryRequest as a ValuePairRequest and
 * answers with the UrlResult of a UrlResultPacket.
 */
package com.fenbeza.ui;

public final class TableStateQuery extends BaseQuery<UrlResultPacket, HandHistoryRequest, UrlResult> {
    private final byte code;
    
    @Override
    public final UrlResult extractResult(final UrlResultPacket incomingCommand) {
        // A null result is treated as unmatched, so the oldest callback keeps waiting.
        return incomingCommand.getResult();
    }
    
    @Override
    public final OutgoingPacket toQuery(final HandHistoryRequest queryParameter) {
        return (OutgoingPacket)(new ValuePairRequest(queryParameter));
    }
    
    public TableStateQuery(final ScreenEngine engine) {
        super(UrlResultPacket.class, engine, true, true);
        this.code = 92;
    }
}
