/*
 * Packet of type code 250 that carries one tag string and is built without a payload.
 */
package com.fenbeza.ui;

public final class NotePacket extends Packet {
    public final String tag;

    public NotePacket(String tag) {
        super((byte) 250);
        this.tag = tag;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
