/*
 * Disposable query with posted results that sends a FlaggedId as a NameCheckRequest and accepts an
 * account state only when it matches the oldest waiting request.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class MatchQuery extends BaseQuery<InAccountStatePacket, FlaggedId, Config> {
    private final byte code;
    
    @Override
    public final Config extractResult(final InAccountStatePacket incomingCommand) {
        final Config state = incomingCommand.getState();
        final FlaggedId current = this.current();
        // Both the session id and the label must be equal, and the active flag must equal
        // isEnabled; for example, the same label with active true but isEnabled false gives null
        // and the packet is ignored.
        return (current != null && Intrinsics.areEqual((Object)current.sessionId, (Object)state.getLabel()) && current.active == state.isEnabled()) ? state : null;
    }
    
    @Override
    public final OutgoingPacket toQuery(final FlaggedId queryParameter) {
        return (OutgoingPacket)(new NameCheckRequest(queryParameter));
    }
    
    public MatchQuery(final ScreenEngine engine) {
        super(InAccountStatePacket.class, engine, true, true);
        this.code = 100;
    }
}
