/*
 * Non-disposable query with posted results: sends a PortalState as a PortalRequest and answers
 * with the ResponseWithHeaders inside an InNpGetCommand.
 */
package com.fenbeza.ui;

public final class DetailQuery extends BaseQuery<InNpGetCommand, PortalState, ResponseWithHeaders> {
    private final byte code;
    
    @Override
    public final ResponseWithHeaders extractResult(final InNpGetCommand incomingCommand) {
        return incomingCommand.command;
    }
    
    @Override
    public final OutgoingPacket toQuery(final PortalState queryParameter) {
        return (OutgoingPacket)(new PortalRequest(queryParameter));
    }
    
    public DetailQuery(final ScreenEngine engine) {
        super(InNpGetCommand.class, engine, false, true);
        this.code = 99;
    }
}
