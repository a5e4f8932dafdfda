/*
 * An outgoing message naming one table: writeBody sends the table's range and nothing else, and
 * toString keeps the base class's text unchanged.
 */
package com.fenbeza.ui;

public final class LeaveQueueMessage extends OutgoingPacket
{
    private final TableId monster;
    
    public LeaveQueueMessage(final TableId monster) {
        // Outgoing packet 107 carrying only the table range.
        super((byte)107, 8);
        this.monster = monster;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeRange(this.monster);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
