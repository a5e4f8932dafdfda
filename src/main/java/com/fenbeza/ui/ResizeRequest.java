/*
 * Sends a TableStatus as its table id through writeRange, its stack through writeVarint and its
 * seat through writeInt, in that order.
 */
package com.fenbeza.ui;

public final class ResizeRequest extends OutgoingPacket
{
    private final TableStatus data;
    
    public ResizeRequest(final TableStatus data) {
        super((byte)66, 32);
        this.data = data;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeRange(this.data.tableId);
        writer.writeVarint(this.data.stack);
        writer.writeInt(this.data.seat);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
