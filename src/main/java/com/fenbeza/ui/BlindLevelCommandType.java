package com.fenbeza.ui;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends a LobbyItem as a FilterPacket. The EmptyPacket87 reply carries nothing, so the result is
 * always 0.
 */
public final class BlindLevelCommandType extends BaseQuery {
    private final byte typeCode;

    public BlindLevelCommandType(ScreenEngine engine) {
        super(EmptyPacket87.class, engine, true, true);
        Intrinsics.checkNotNullParameter(engine, "engine");
        typeCode = 87;
    }

    /**
     * Sends the filter at once (a query made for one use); the callback gets it back with the
     * empty result, or the error.
     */
    public final void apply(LobbyItem filter, Function3 callback) {
        enqueue(filter, callback);
    }

    @Override
    public final OutgoingPacket toQuery(Object query) {
        LobbyItem lobbyFilter = (LobbyItem) query;
        Intrinsics.checkNotNullParameter(lobbyFilter, "queryParameter");
        return new FilterPacket(lobbyFilter);
    }

    @Override
    public final Object convertResult(IncomingPacket packet) {
        Intrinsics.checkNotNullParameter((EmptyPacket87) packet, "incomingCommand");
        return 0;
    }
}
