/*
 * Outgoing packet with a fixed code and no body, because writeBody leaves the writer untouched.
 */
package com.fenbeza.ui;

public final class CancelRequest extends OutgoingPacket
{
    public CancelRequest() {
        super((byte)71, 0);
    }
    
    @Override
    public final void writeBody(final ProtocolWriter protocolWriter) {
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
