/*
 * Request type that sends a TableSeat as a TableSeatPacket and returns the slot carried by the
 * SlotPacket reply.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TableSeatCommandType extends BaseQuery {
    private final byte typeCode;

    public TableSeatCommandType(ScreenEngine engine) {
        super(SlotPacket.class, engine, false, false);
        Intrinsics.checkNotNullParameter(engine, "engine");
        typeCode = 105;
    }

    @Override
    public final OutgoingPacket toQuery(Object query) {
        // A null seat fails the not-null check before any packet is built.
        TableSeat queryParameter = (TableSeat) query;
        Intrinsics.checkNotNullParameter(queryParameter, "queryParameter");
        return new TableSeatPacket(queryParameter);
    }

    @Override
    public final Object convertResult(IncomingPacket packet) {
        // The cast matches the reply class passed to the base constructor.
        SlotPacket incomingCommand = (SlotPacket) packet;
        Intrinsics.checkNotNullParameter(incomingCommand, "incomingCommand");
        return incomingCommand.getSlot();
    }
}
