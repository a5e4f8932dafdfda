/*
 * Sends one byte built from a boolean with the sense inverted: enabled writes 0 and disabled
 * writes 1.
 */
package com.fenbeza.ui;

public final class ByteFlagRequest extends OutgoingPacket
{
    private final boolean enabled;
    
    public ByteFlagRequest(final boolean enabled) {
        super((byte)101, 4);
        this.enabled = enabled;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeByte((byte)((this.enabled ? 0 : 1) & 0xFF));
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
