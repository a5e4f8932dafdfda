/*
 * Outgoing packet whose body is just the byte given to the constructor, appended unchanged through
 * appendByte.
 */
package com.fenbeza.ui;

public final class SmallByteRequest extends OutgoingPacket
{
    private final byte value;
    
    public SmallByteRequest(final byte value) {
        super((byte)96, 4);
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
