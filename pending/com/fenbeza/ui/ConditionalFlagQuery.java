package com.fenbeza.ui;

public final class ConditionalFlagQuery extends BaseQuery<FlagValuePacket, Boolean, Byte> {
    private final byte code;
    
    @Override
    public final Byte extractResult(final FlagValuePacket incomingCommand) {
        // Null when nothing is pending or the packet flag fails the check against the head value;
        // dispatch skips null and keeps the head.
        final Boolean current = this.current();
        return (current != null && epy.a(current, Boolean.valueOf(incomingCommand.flag))) ? incomingCommand.value : null;
    }
    
    @Override
    public final OutgoingPacket toQuery(final Boolean queryParameter) {
        return (OutgoingPacket)(new ByteFlagRequest(queryParameter));
    }
    
    public ConditionalFlagQuery(final ScreenEngine engine) {
        super(FlagValuePacket.class, engine, false, 8);
        this.code = 101;
    }
}
