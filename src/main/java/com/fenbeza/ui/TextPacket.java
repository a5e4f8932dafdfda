/*
 * Packet of type code 254 that carries one text string and is built without a payload.
 */
package com.fenbeza.ui;

public class TextPacket extends Packet {
    private final String text;

    public TextPacket(String text) {
        super((byte) 254);
        this.text = text;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
