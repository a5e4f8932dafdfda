/*
 * Sends a table id through writeRange, followed by one boolean flag exactly as given to the
 * constructor.
 */
package com.fenbeza.ui;

public final class TargetFlagRequest extends OutgoingPacket
{
    private final TableId table;
    private final boolean flag;
    
    public TargetFlagRequest(final TableId table, final boolean flag) {
        super((byte)62, 10);
        this.table = table;
        this.flag = flag;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeRange(this.table);
        writer.writeBool(this.flag);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
