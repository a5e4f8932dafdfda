/*
 * Non-disposable query with direct, unposted delivery: sends a Profile as a ModeRequest and
 * answers with the FilterHandle array of a TableListPacket.
 */
package com.fenbeza.ui;

public final class ProfileQuery extends BaseQuery<TableListPacket, Profile, FilterHandle[]> {
    private final byte code;
    
    @Override
    public final FilterHandle[] extractResult(final TableListPacket incomingCommand) {
        // A null array counts as no answer in dispatch.
        return incomingCommand.getTables();
    }
    
    @Override
    public final OutgoingPacket toQuery(final Profile queryParameter) {
        return (OutgoingPacket)(new ModeRequest(queryParameter));
    }
    
    public ProfileQuery(final ScreenEngine engine) {
        super(TableListPacket.class, engine, false, false);
        this.code = 3;
    }
}
