/*
 * Non-disposable query with posted results: sends a string as a NameRequest and builds a
 * SessionInfo from a ToggleStatePacket.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class LoginQuery extends BaseQuery<ToggleStatePacket, String, SessionInfo> {
    private final byte code;
    
    @Override
    public final SessionInfo extractResult(final ToggleStatePacket incomingCommand) {
        // The two flags and the label are copied into a new SessionInfo, so the packet is never
        // handed to the callback itself.
        final boolean enabled = incomingCommand.getEnabled();
        final boolean visible = incomingCommand.getVisible();
        final String s = incomingCommand.getLabel();
        // A null label throws here, so a SessionInfo is never built without one.
        Intrinsics.checkExpressionValueIsNotNull((Object)s, "incomingCommand.username");
        return new SessionInfo(enabled, visible, s);
    }
    
    @Override
    public final OutgoingPacket toQuery(final String queryParameter) {
        return (OutgoingPacket)(new NameRequest(queryParameter));
    }
    
    public LoginQuery(final ScreenEngine engine) {
        super(ToggleStatePacket.class, engine, false, true);
        this.code = 55;
    }
}
