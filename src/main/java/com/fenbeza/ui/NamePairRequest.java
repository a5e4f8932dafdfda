/*
 * Sends a key and a value as two strings, key first. Nothing else goes into the body, and neither
 * string is altered.
 */
package com.fenbeza.ui;

public final class NamePairRequest extends OutgoingPacket
{
    private final String key;
    private final String value;
    
    public NamePairRequest(final String key, final String value) {
        super((byte)56, 25);
        this.key = key;
        this.value = value;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeString(this.key);
        writer.writeString(this.value);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
