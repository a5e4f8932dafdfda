/*
 * Outgoing packet whose body is the one string passed to the constructor, written with
 * writeString.
 */
package com.fenbeza.ui;

public final class NameRequest extends OutgoingPacket
{
    private final String value;
    
    public NameRequest(final String value) {
        super((byte)55, 15);
        this.value = value;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeString(this.value);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
