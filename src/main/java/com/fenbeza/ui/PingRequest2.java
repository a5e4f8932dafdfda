/*
 * Outgoing packet created with only a code argument. Its writeBody is empty, so no body bytes are
 * written.
 */
package com.fenbeza.ui;

public final class PingRequest2 extends OutgoingPacket
{
    public PingRequest2() {
        super((byte)48);
    }
    
    @Override
    public final void writeBody(final ProtocolWriter protocolWriter) {
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
