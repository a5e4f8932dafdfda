/*
 * Outgoing packet that carries a table, an id byte and an action byte, plus an optional long whose
 * encoding depends on the action and on the table.
 */
package com.fenbeza.ui;

public final class ActionMessage extends OutgoingPacket
{
    private final TableId table;
    private final byte id;
    private final byte action;
    private final long size;
    
    public ActionMessage(final TableId table, final byte id, final byte action, final long size) {
        super((byte)15, 30);
        this.table = table;
        this.id = id;
        this.action = action;
        this.size = size;
    }
    
    public ActionMessage(final TableId table, final byte id, final byte b) {
        this(table, id, b, 0L);
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeRange(this.table);
        writer.appendByte(this.id);
        writer.appendByte(this.action);
        // Only actions 6 and 7 carry size as a varint; for example, action 6 with size 500 writes
        // the table, the id, 6, then 500.
        if (this.action == 6 || this.action == 7) {
            writer.writeVarint(this.size);
        }
        // For action 0 on a temporary table, size shrinks to one boolean that is true when size is
        // non-zero.
        if (this.table.temporary) {
            if (this.action == 0) {
                writer.writeBool(this.size != 0L);
            }
        }
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
