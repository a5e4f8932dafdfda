/*
 * Decodes a type-21 payload of a count followed by that many numbers, each narrowed to a byte and
 * then widened into the int array. On attach it routes through PacketHandlerRegistry.dispatch.
 */
package com.fenbeza.ui;

public class IntArrayPacket extends ByteDataPacket {

    public final int[] values;

    IntArrayPacket(byte[] packet) {
        super(21, packet);
        byte count = data.readNumber().byteValue();
        this.values = new int[count];

        for (int i = 0; i < count; ++i) {
            this.values[i] = data.readNumber().byteValue();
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
