/*
 * Request type that wraps a TimedFlag in an AuthFlagPacket and, when a ServerNotificationPacket
 * reply is converted, yields that packet's notification field as the result.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ChipCountCommandType extends BaseQuery {
    private final byte typeCode;

    public ChipCountCommandType(ScreenEngine engine) {
        super(ServerNotificationPacket.class, engine, false, 8);
        Intrinsics.checkNotNullParameter(engine, "engine");
        typeCode = 42;
    }

    @Override
    public final OutgoingPacket toQuery(Object query) {
        TimedFlag queryParameter = (TimedFlag) query;
        Intrinsics.checkNotNullParameter(queryParameter, "queryParameter");
        return new AuthFlagPacket(queryParameter);
    }

    @Override
    public final Object convertResult(IncomingPacket packet) {
        // The cast matches the reply class given to the base constructor; any other packet type
        // would throw ClassCastException.
        ServerNotificationPacket incomingCommand = (ServerNotificationPacket) packet;
        Intrinsics.checkNotNullParameter(incomingCommand, "incomingCommand");
        return incomingCommand.notification;
    }
}
