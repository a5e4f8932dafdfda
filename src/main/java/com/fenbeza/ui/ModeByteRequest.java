/*
 * Outgoing packet whose body is only the byte passed in, appended unchanged through appendByte.
 */
package com.fenbeza.ui;

public final class ModeByteRequest extends OutgoingPacket
{
    private final byte value;
    
    public ModeByteRequest(final byte value) {
        super((byte)95, 4);
        this.value = value;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.appendByte(this.value);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
