/*
 * Packet of type code 116, built without a payload or fields.
 */
package com.fenbeza.ui;

public class PingPacket extends Packet {
    public PingPacket() {
        super((byte) 116);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
