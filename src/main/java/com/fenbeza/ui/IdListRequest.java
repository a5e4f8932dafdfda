/*
 * Sends a table's primary id as a long, then the seat count and each seat as an int.
 */
package com.fenbeza.ui;

public final class IdListRequest extends OutgoingPacket
{
    private final TableSeatList selection;
    
    public IdListRequest(final TableSeatList selection) {
        super((byte)74, 16);
        this.selection = selection;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeLong(this.selection.tableId.primaryId);
        final Integer[] seats = this.selection.seats;
        // An empty seat array writes only the id and a zero count.
        writer.writeInt(seats.length);
        for (final Integer seat : seats) {
            writer.writeInt(seat.intValue());
        }
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
