/*
 * Packet of type code 117 that carries one mutable boolean value and is built without a payload.
 */
package com.fenbeza.ui;

public final class BooleanPacket extends Packet {

    public boolean value;

    public BooleanPacket(boolean value) {
        super((byte) 117);
        this.value = value;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
