/*
 * Decodes a type-25 payload of two numbers, narrowed to a byte seat and a short amount. On attach
 * it routes through PacketHandlerRegistry.dispatch.
 */
package com.fenbeza.ui;

public class SeatAmountPacket extends ByteDataPacket {
    public final byte seat;
    public final short amount;

    SeatAmountPacket(byte[] packet) {
        super(25, packet);

        this.seat = data.readNumber().byteValue();
        this.amount = data.readNumber().shortValue();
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
