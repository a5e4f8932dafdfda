/*
 * Packet of type code 253, built without any payload bytes or fields.
 */
package com.fenbeza.ui;

public class AckPacket extends Packet {
    public AckPacket() {
        super((byte) 253);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
