/*
 * Non-disposable query with posted results: sends a TableSeatList as an IdListRequest and answers
 * with the Tournament2 form of an InDialogPacket.
 */
package com.fenbeza.ui;

public final class ValueQuery extends BaseQuery<InDialogPacket, TableSeatList, Tournament2> {
    private final byte code;
    
    @Override
    public final Tournament2 extractResult(final InDialogPacket incomingCommand) {
        // Reads the form field directly; a null form leaves the request queued.
        return incomingCommand.form;
    }
    
    @Override
    public final OutgoingPacket toQuery(final TableSeatList queryParameter) {
        return (OutgoingPacket)(new IdListRequest(queryParameter));
    }
    
    public ValueQuery(final ScreenEngine engine) {
        super(InDialogPacket.class, engine, false, true);
        this.code = 74;
    }
}
