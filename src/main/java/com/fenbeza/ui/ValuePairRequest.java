/*
 * Sends a hand-history request as its table id through writeRange, then its hand id through
 * writeVarint, chained on the writer.
 */
package com.fenbeza.ui;

public final class ValuePairRequest extends OutgoingPacket
{
    private final HandHistoryRequest pair;
    
    public ValuePairRequest(final HandHistoryRequest pair) {
        super((byte)92, 16);
        this.pair = pair;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeRange(this.pair.tableId).writeVarint(this.pair.handId);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
