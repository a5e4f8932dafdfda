/*
 * Sends only the unit's table id through writeRange. The code and the size argument given to the
 * base class are fixed.
 */
package com.fenbeza.ui;

public final class UnitRequest extends OutgoingPacket
{
    private final TableId unit;
    
    public UnitRequest(final TableId unit) {
        super((byte)4, 24);
        this.unit = unit;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeRange(this.unit);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
