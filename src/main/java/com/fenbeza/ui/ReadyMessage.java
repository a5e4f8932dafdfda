/*
 * Wraps one TableId as an outgoing packet; the constructor keeps it, and writeBody writes it as
 * the body's only field.
 */
package com.fenbeza.ui;

/**
 * Outgoing packet 27 carrying only the table range.
 */
public final class ReadyMessage extends OutgoingPacket
{
    private final TableId table;
    
    public ReadyMessage(final TableId table) {
        super((byte)27, 20);
        this.table = table;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeRange(this.table);
    }
}
