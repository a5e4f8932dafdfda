/*
 * Decodes a type-8 payload into three bytes, and on attach routes the packet through
 * PacketHandlerRegistry.dispatch.
 */
package com.fenbeza.ui;

public class CardsPacket extends ByteDataPacket {
     
    public final byte[] cards;
    
    CardsPacket(byte[] packet) {
        super(8, packet);

        // The length is fixed at three; the payload carries no count.
        this.cards = new byte[3];

        for (int i = 0; i < cards.length; ++i) {
            this.cards[i] = data.readNumber().byteValue();
        }
    }
    
    @Override
    public final void attach(ScreenEngine host) {
        PacketHandlerRegistry.dispatch(host, this);
    }
    
    @Override
    public String toString() {
        return super.toString();
    }
}
