/*
 * Sends the profile's kind cast to a byte, so only its low eight bits go out, followed by a
 * constant false.
 */
package com.fenbeza.ui;

public final class ModeRequest extends OutgoingPacket
{
    private final Profile profile;
    
    public ModeRequest(final Profile profile) {
        super((byte)3);
        this.profile = profile;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.appendByte((byte) this.profile.kind);
        writer.writeBool(false);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
