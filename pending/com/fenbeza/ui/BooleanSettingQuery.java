package com.fenbeza.ui;

public final class BooleanSettingQuery extends BaseQuery<ToggleResultPacket, Boolean, Boolean> {
    private final byte code;

    @Override
    public final Boolean extractResult(final ToggleResultPacket incomingCommand) {
        return incomingCommand.value;
    }

    @Override
    public final OutgoingPacket toQuery(final Boolean queryParameter) {
        return (OutgoingPacket)(new ToggleRequest(queryParameter));
    }

    public BooleanSettingQuery(final ScreenEngine engine) {
        // Mask 8 has bit 0x4 clear, so disposable stays false and postResults is false.
        super(ToggleResultPacket.class, engine, false, 8);
        this.code = 59;
    }
}
