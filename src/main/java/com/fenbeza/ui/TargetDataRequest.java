/*
 * Sends only the target table id through writeRange. The code and the size argument given to the
 * base class are fixed.
 */
package com.fenbeza.ui;

public final class TargetDataRequest extends OutgoingPacket
{
    private final TableId target;
    
    public TargetDataRequest(final TableId target) {
        super((byte)50, 16);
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
