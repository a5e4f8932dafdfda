/*
 * Decodes a type-48 payload: a count, then that many numbers, each narrowed to a byte.
 */
package com.fenbeza.ui;

public class BytesPacket extends Packet {
    private final byte[] data3;

    BytesPacket(byte[] packet) {
        super((byte) 48, packet);

        int count = data.readNumber().byteValue();
        data3 = new byte[count];

        for (int i = 0; i < count; ++i) {
            data3[i] = data.readNumber().byteValue();
        }
    }

    @Override 
    public String toString() {
        return super.toString();
    }

    /**
     * Returns the internal array itself, so writes by a caller change this packet's bytes.
     */
    public final byte[] getData() {
        return this.data3;
    }
}
