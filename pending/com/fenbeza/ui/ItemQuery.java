package com.fenbeza.ui;

public final class ItemQuery extends BaseQuery<TablePropertiesPacket, LobbyItem, TableProperties> {
    private final byte code;
    
    @Override
    public final TableProperties extractResult(final TablePropertiesPacket incomingCommand) {
        return incomingCommand.properties;
    }
    
    @Override
    public final OutgoingPacket toQuery(final LobbyItem queryParameter) {
        return (OutgoingPacket)(new ActorRequest(queryParameter));
    }
    
    public ItemQuery(final ScreenEngine engine) {
        // Mask 8 leaves disposable false; postResults is false, so callbacks run inside dispatch.
        super(TablePropertiesPacket.class, engine, false, 8);
        this.code = 37;
    }
}
