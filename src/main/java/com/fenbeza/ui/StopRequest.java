/*
 * Outgoing packet built with only a code argument. Its writeBody writes nothing, so the body is
 * empty.
 */
package com.fenbeza.ui;

public final class StopRequest extends OutgoingPacket
{
    public StopRequest() {
        super((byte)29);
    }
    
    @Override
    public final void writeBody(final ProtocolWriter protocolWriter) {
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
