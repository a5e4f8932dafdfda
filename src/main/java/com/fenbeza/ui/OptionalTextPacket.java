/*
 * Decodes a type-28 payload: a presence flag, then a text string and a second flag only when the
 * first flag is set.
 */
package com.fenbeza.ui;

public class OptionalTextPacket extends Packet {
    public final boolean present;
    public final String text;
    public final boolean flagged;

    OptionalTextPacket(byte[] packet) {
        super((byte) 28, packet);

        this.present = data.readBoolean();

        if (present) {
            this.text = data.readString();
            this.flagged = data.readBoolean();
        } else {
            this.text = null;
            this.flagged = false;
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
