/*
 * Outgoing packet built with only a code argument. Its body is empty because writeBody writes
 * nothing.
 */
package com.fenbeza.ui;

public final class KeepAliveRequest extends OutgoingPacket
{
    public KeepAliveRequest() {
        super((byte)93);
    }
    
    @Override
    public final void writeBody(final ProtocolWriter protocolWriter) {
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
