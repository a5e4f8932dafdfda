/*
 * Non-disposable query with posted results: sends two names as a NamePairRequest and builds
 * Credentials from a TwoStringPacket.
 */
package com.fenbeza.ui;

public final class SessionInfoQuery extends BaseQuery<TwoStringPacket, String[], Credentials> {
    private final byte code;
    
    @Override
    public final Credentials extractResult(final TwoStringPacket incomingCommand) {
        // Four packet fields are copied into a new Credentials, so the result is never null and
        // every packet of this type is accepted.
        return new Credentials(incomingCommand.first, incomingCommand.second, incomingCommand.firstName, incomingCommand.secondName);
    }
    
    @Override
    public final OutgoingPacket toQuery(final String[] queryParameter) {
        // The array must hold at least two elements, otherwise indexing throws
        // ArrayIndexOutOfBoundsException.
        return (OutgoingPacket)(new NamePairRequest(queryParameter[0], queryParameter[1]));
    }
    
    public SessionInfoQuery(final ScreenEngine engine) {
        super(TwoStringPacket.class, engine, false, true);
        this.code = 56;
    }
}
