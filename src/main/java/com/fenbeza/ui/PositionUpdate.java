/*
 * Sends a TableStack as its table id through writeRange, followed by its stack value through
 * writeVarint, in that order.
 */
package com.fenbeza.ui;

public final class PositionUpdate extends OutgoingPacket
{
    private final TableStack position;
    
    public PositionUpdate(final TableStack position) {
        super((byte)60, 20);
        this.position = position;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeRange(this.position.tableId);
        writer.writeVarint(this.position.stack);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
