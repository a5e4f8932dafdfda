/*
 * Non-disposable query with direct delivery: sends a LobbyItem as an ActorRequest and answers with
 * the RoomConfig array of a RoomConfigListPacket.
 */
package com.fenbeza.ui;

public final class ItemQuery extends BaseQuery<RoomConfigListPacket, LobbyItem, RoomConfig[]> {
    private final byte code;
    
    @Override
    public final RoomConfig[] extractResult(final RoomConfigListPacket incomingCommand) {
        // A null array is treated as no answer by dispatch.
        return incomingCommand.getRooms();
    }
    
    @Override
    public final OutgoingPacket toQuery(final LobbyItem queryParameter) {
        return (OutgoingPacket)(new ActorRequest(queryParameter));
    }
    
    public ItemQuery(final ScreenEngine engine) {
        super(RoomConfigListPacket.class, engine, false, 8);
        this.code = 37;
    }
}
