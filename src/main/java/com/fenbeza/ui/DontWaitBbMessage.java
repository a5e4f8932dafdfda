/*
 * An outgoing message naming one table: writeBody writes only that table's range, and toString
 * adds nothing to the base class's text.
 */
package com.fenbeza.ui;

public final class DontWaitBbMessage extends OutgoingPacket
{
    private final TableId item;
    
    public DontWaitBbMessage(final TableId item) {
        // Outgoing packet 73 carrying only the table range.
        super((byte)73, 24);
        this.item = item;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeRange(this.item);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
