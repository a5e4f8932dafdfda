package com.fenbeza.ui;

public final class TableJoinQuery extends BaseQuery<InItemListPacket, TableId, TableState> {
    private final byte code;
    
    @Override
    public final TableState extractResult(final InItemListPacket incomingCommand) {
        return incomingCommand.getItems();
    }
    
    @Override
    public final OutgoingPacket toQuery(final TableId queryParameter) {
        return (OutgoingPacket)(new UnitRequest(queryParameter));
    }
    
    /**
     * Whether a join of the table is still waiting for its answer.
     */
    public final boolean isPending(final TableId tableId) {
        return this.contains(tableId);
    }
    
    public TableJoinQuery(final ScreenEngine engine) {
        // Non-disposable: queued requests go out one at a time as each reply is dispatched.
        super(InItemListPacket.class, engine, false, true);
        this.code = 4;
    }
}
