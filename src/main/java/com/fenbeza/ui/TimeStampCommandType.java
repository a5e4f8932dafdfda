/*
 * Request type that sends a number as an IdPacket and yields the action from the TimedActionPacket
 * reply.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TimeStampCommandType extends BaseQuery {
    private final byte typeCode;

    public TimeStampCommandType(ScreenEngine engine) {
        super(TimedActionPacket.class, engine, true, true);
        Intrinsics.checkNotNullParameter(engine, "engine");
        typeCode = 103;
    }

    @Override
    public final OutgoingPacket toQuery(Object query) {
        // Any Number is accepted and cut down by longValue, e.g. 3.9 becomes 3; a null query
        // throws NullPointerException here.
        long longValue = ((Number) query).longValue();
        return new IdPacket(longValue);
    }

    @Override
    public final Object extractResult(Packet packet) {
        TimedActionPacket incomingCommand = (TimedActionPacket) packet;
        Intrinsics.checkNotNullParameter(incomingCommand, "incomingCommand");
        return incomingCommand.getAction();
    }
}
