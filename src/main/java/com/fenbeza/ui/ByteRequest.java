/*
 * Outgoing packet whose body is exactly the one byte given to the constructor, appended unchanged.
 */
package com.fenbeza.ui;

public final class ByteRequest extends OutgoingPacket
{
    private final byte value;
    
    public ByteRequest(final byte value) {
        super((byte)97, 4);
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
