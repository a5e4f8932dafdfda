/*
 * Outgoing packet built with only a code argument. Its writeBody writes nothing, so the body stays
 * empty.
 */
package com.fenbeza.ui;

public final class ResumeRequest extends OutgoingPacket
{
    public ResumeRequest() {
        super((byte)30);
    }
    
    @Override
    public final void writeBody(final ProtocolWriter protocolWriter) {
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
