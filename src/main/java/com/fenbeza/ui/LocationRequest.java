/*
 * Sends a TableStamp as its table id through writeRange, followed by its timestamp through
 * writeVarint, in that order.
 */
package com.fenbeza.ui;

public final class LocationRequest extends OutgoingPacket
{
    private final TableStamp location;
    
    public LocationRequest(final TableStamp location) {
        super((byte)18, 16);
        this.location = location;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeRange(this.location.tableId);
        writer.writeVarint(this.location.timestamp);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
