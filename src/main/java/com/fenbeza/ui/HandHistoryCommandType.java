/*
 * Request type that sends a TableCountdown as a SlotPacket2 and turns the ConnectPacket reply into
 * its info value.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class HandHistoryCommandType extends BaseQuery {
    private final byte typeCode;

    public HandHistoryCommandType(ScreenEngine engine) {
        super(ConnectPacket.class, engine, true, true);
        Intrinsics.checkNotNullParameter(engine, "engine");
        typeCode = 5;
    }

    @Override
    public final OutgoingPacket toQuery(Object query) {
        // A null parameter fails the Kotlin not-null check with an exception before any packet is
        // built.
        TableCountdown countdown = (TableCountdown) query;
        Intrinsics.checkNotNullParameter(countdown, "queryParameter");
        return new SlotPacket2(countdown);
    }

    @Override
    public final Object convertResult(IncomingPacket packet) {
        // The reply is cast to the class named in the constructor's super call.
        ConnectPacket incomingCommand = (ConnectPacket) packet;
        Intrinsics.checkNotNullParameter(incomingCommand, "incomingCommand");
        return incomingCommand.getInfo();
    }
}
