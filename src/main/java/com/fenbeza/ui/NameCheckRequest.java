/*
 * Sends a FlaggedId as its active flag inverted, followed by its session id string.
 */
package com.fenbeza.ui;

public final class NameCheckRequest extends OutgoingPacket
{
    private final FlaggedId check;
    
    public NameCheckRequest(final FlaggedId check) {
        // The size argument grows with the id; for example, a 10-character id gives 21.
        super((byte)100, check.sessionId.length() * 2 + 1);
        this.check = check;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeBool(!this.check.active).writeString(this.check.sessionId);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
