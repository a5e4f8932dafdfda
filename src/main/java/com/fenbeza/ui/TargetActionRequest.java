/*
 * Sends only the table id through writeRange. The code and the size argument passed to the base
 * class are fixed.
 */
package com.fenbeza.ui;

public final class TargetActionRequest extends OutgoingPacket
{
    private final TableId table;
    
    public TargetActionRequest(final TableId table) {
        super((byte)63, 10);
        this.table = table;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeRange(this.table);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
