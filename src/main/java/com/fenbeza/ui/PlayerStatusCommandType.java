/*
 * Request type that sends an OptionChoice as a PairPacket and returns the result value of the
 * UpdateResultPacket reply.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerStatusCommandType extends BaseQuery {
    private final byte typeCode;

    public PlayerStatusCommandType(ScreenEngine engine) {
        super(UpdateResultPacket.class, engine, true, true);
        Intrinsics.checkNotNullParameter(engine, "engine");
        typeCode = 65;
    }

    @Override
    public final OutgoingPacket toQuery(Object query) {
        // A null choice fails the not-null check before the packet is built.
        OptionChoice seatInfo = (OptionChoice) query;
        Intrinsics.checkNotNullParameter(seatInfo, "queryParameter");
        return new PairPacket(seatInfo);
    }

    @Override
    public final Object convertResult(IncomingPacket packet) {
        // The cast relies on the reply class registered in the constructor.
        UpdateResultPacket incomingCommand = (UpdateResultPacket) packet;
        Intrinsics.checkNotNullParameter(incomingCommand, "incomingCommand");
        return incomingCommand.getResult();
    }
}
