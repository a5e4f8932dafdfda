/*
 * Query that sends a long parameter as a LongValueRequest and answers with the ActionInfo carried
 * by an OptionalIdPacket.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ActionsOptionsQuery extends BaseQuery<OptionalIdPacket, Long, ActionInfo> {
    private final byte code;

    @Override
    public final ActionInfo extractResult(final OptionalIdPacket incomingCommand) {
        final ActionInfo data = incomingCommand.getData();
        // A null payload throws here instead of being returned, so it never reaches the branch in
        // dispatch that silently ignores null results.
        Intrinsics.checkExpressionValueIsNotNull((Object)data, "incomingCommand.myActionsOptions");
        return data;
    }

    @Override
    public final OutgoingPacket toQuery(final Long queryParameter) {
        return (OutgoingPacket)(new LongValueRequest(queryParameter));
    }

    public ActionsOptionsQuery(final ScreenEngine engine) {
        // Mask 8 has bit 0x4 clear (8 & 4 = 0), so the query stays non-disposable and its results
        // are delivered directly, not posted.
        super(OptionalIdPacket.class, engine, false, 8);
        this.code = 81;
    }
}
