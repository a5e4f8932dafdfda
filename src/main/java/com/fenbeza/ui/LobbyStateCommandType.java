/*
 * Parameterless request: the query is Kotlin's Unit, the packet sent is an empty one, and the
 * AccountMetadataPacket reply yields its metadata field.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LobbyStateCommandType extends BaseQuery {
    private final byte typeCode;

    public LobbyStateCommandType(ScreenEngine engine) {
        super(AccountMetadataPacket.class, engine, false, true);
        Intrinsics.checkNotNullParameter(engine, "engine");
        typeCode = 45;
    }

    @Override
    public final OutgoingPacket toQuery(Object query) {
        // Unit carries no data, so the check only rejects a null query; nothing from it goes into
        // the packet.
        Intrinsics.checkNotNullParameter((Unit) query, "queryParameter");
        return new EmptyPacket();
    }

    @Override
    public final Object convertResult(IncomingPacket packet) {
        AccountMetadataPacket incomingCommand = (AccountMetadataPacket) packet;
        Intrinsics.checkNotNullParameter(incomingCommand, "incomingCommand");
        return incomingCommand.metadata;
    }
}
