/*
 * Sends a table id, then a flag that the only constructor fixes to false, so the body always ends
 * with false.
 */
package com.fenbeza.ui;

public final class UnselectRequest extends OutgoingPacket
{
    private final TableId table;
    private final boolean flag1;
    
    public UnselectRequest(final TableId table) {
        super((byte)16, 24);
        this.table = table;
        this.flag1 = false;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeRange(this.table);
        writer.writeBool(this.flag1);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
