/*
 * Query that sends a boolean as a ToggleRequest and answers with the TableInfo items from a
 * NextItemListPacket; it is non-disposable with direct delivery.
 */
package com.fenbeza.ui;

public final class BooleanSettingQuery extends BaseQuery<NextItemListPacket, Boolean, TableInfo[]> {
    private final byte code;

    @Override
    public final TableInfo[] extractResult(final NextItemListPacket incomingCommand) {
        // A null items array is returned as is, so dispatch ignores the packet and the head stays
        // queued.
        return incomingCommand.getItems();
    }

    @Override
    public final OutgoingPacket toQuery(final Boolean queryParameter) {
        return (OutgoingPacket)(new ToggleRequest(queryParameter));
    }

    public BooleanSettingQuery(final ScreenEngine engine) {
        super(NextItemListPacket.class, engine, false, 8);
        this.code = 59;
    }
}
