package com.fenbeza.ui;

public final class DetailQuery extends BaseQuery<InboxPacket, PortalState, Inbox> {
    private final byte code;
    
    @Override
    public final Inbox extractResult(final InboxPacket incomingCommand) {
        return incomingCommand.inbox;
    }
    
    @Override
    public final OutgoingPacket toQuery(final PortalState queryParameter) {
        return (OutgoingPacket)(new PortalRequest(queryParameter));
    }
    
    public DetailQuery(final ScreenEngine engine) {
        // Non-disposable with posted results; enqueue on this query throws IllegalStateException.
        super(InboxPacket.class, engine, false, true);
        this.code = 99;
    }
}
