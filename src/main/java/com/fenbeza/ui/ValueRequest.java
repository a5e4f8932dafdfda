/*
 * Sends one long through writeVarint as the whole body. The field is set only in the constructor.
 */
package com.fenbeza.ui;

public final class ValueRequest extends OutgoingPacket
{
    private long value;
    
    public ValueRequest(final long value) {
        super((byte)75, 8);
        this.value = value;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeVarint(this.value);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
