/*
 * Outgoing packet with a fixed code whose writeBody adds no bytes to the writer.
 */
package com.fenbeza.ui;

public final class AckRequest extends OutgoingPacket
{
    public AckRequest() {
        super((byte)64);
    }
    
    @Override
    public final void writeBody(final ProtocolWriter protocolWriter) {
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
