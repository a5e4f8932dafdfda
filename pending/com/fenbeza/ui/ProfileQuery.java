package com.fenbeza.ui;

public final class ProfileQuery extends BaseQuery<ProfileResultPacket, Profile, Integer> {
    private final byte code;
    
    @Override
    public final Integer extractResult(final ProfileResultPacket incomingCommand) {
        return incomingCommand.value;
    }
    
    @Override
    public final OutgoingPacket toQuery(final Profile queryParameter) {
        return (OutgoingPacket)(new ModeRequest(queryParameter));
    }
    
    public ProfileQuery(final ScreenEngine engine) {
        // Both flags false: callers use request, and dispatch runs callbacks inline on its own
        // thread.
        super(ProfileResultPacket.class, engine, false, false);
        this.code = 3;
    }
}
