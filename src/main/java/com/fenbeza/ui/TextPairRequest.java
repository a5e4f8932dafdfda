/*
 * Sends two strings in constructor order, first and then second, through writeString. Nothing else
 * is written to the body.
 */
package com.fenbeza.ui;

public final class TextPairRequest extends OutgoingPacket
{
    private final String first;
    private final String second;
    
    public TextPairRequest(final String first, final String second) {
        super((byte)28, 100);
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeString(this.first);
        writer.writeString(this.second);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
