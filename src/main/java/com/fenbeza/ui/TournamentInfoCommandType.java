/*
 * Request type that sends a TableSlot as a ValuePairPacket2 and yields the group from the
 * GroupPacket76 reply.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TournamentInfoCommandType extends BaseQuery {
    private final byte typeCode;

    public TournamentInfoCommandType(ScreenEngine engine) {
        super(GroupPacket76.class, engine, false, 12);
        Intrinsics.checkNotNullParameter(engine, "engine");
        typeCode = 76;
    }

    @Override
    public final OutgoingPacket toQuery(Object query) {
        TableSlot slot = (TableSlot) query;
        // A null slot fails the not-null check before the packet is built.
        Intrinsics.checkNotNullParameter(slot, "queryParameter");
        return new ValuePairPacket2(slot);
    }

    @Override
    public final Object extractResult(Packet packet) {
        // The reply is cast to the class given in the constructor's super call.
        GroupPacket76 incomingCommand = (GroupPacket76) packet;
        Intrinsics.checkNotNullParameter(incomingCommand, "incomingCommand");
        return incomingCommand.getGroup();
    }
}
