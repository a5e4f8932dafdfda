/*
 * Sends one long through writeLong as the entire body, unlike the writeVarint-based requests
 * beside it.
 */
package com.fenbeza.ui;

public final class LongValueRequest extends OutgoingPacket
{
    private final long value;
    
    public LongValueRequest(final long value) {
        super((byte)81, 8);
        this.value = value;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeLong(this.value);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
