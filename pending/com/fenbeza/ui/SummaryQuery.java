package com.fenbeza.ui;

public final class SummaryQuery extends BaseQuery<InItemListPacket, TableId, TableState> {
    private final byte code;
    
    @Override
    public final TableState extractResult(final InItemListPacket incomingCommand) {
        return incomingCommand.getItems();
    }
    
    @Override
    public final OutgoingPacket toQuery(final TableId queryParameter) {
        return (OutgoingPacket)(new UnitRequest(queryParameter));
    }
    
    public SummaryQuery(final ScreenEngine engine) {
        // Non-disposable: queued requests go out one at a time as each reply is dispatched.
        super(InItemListPacket.class, engine, false, true);
        this.code = 4;
    }
}
