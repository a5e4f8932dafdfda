/*
 * Sends only the target table id, written with writeRange. Other requests here send the same field
 * under different codes.
 */
package com.fenbeza.ui;

public final class SelectTargetRequest extends OutgoingPacket
{
    private final TableId target;
    
    public SelectTargetRequest(final TableId target) {
        super((byte)19, 24);
        this.target = target;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeRange(this.target);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
