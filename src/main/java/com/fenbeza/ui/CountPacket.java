/*
 * Type-89 packet holding one number, read into count by a field initialiser that runs after
 * super(...).
 */
package com.fenbeza.ui;

public class CountPacket extends Packet {

    private int count = data.readNumber().intValue();

    public CountPacket(byte[] packet) {
        super((byte) 89, packet);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
