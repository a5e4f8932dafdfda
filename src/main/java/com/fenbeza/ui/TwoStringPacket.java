/*
 * Decodes a type-56 payload of two booleans followed by two strings.
 */
package com.fenbeza.ui;

public final class TwoStringPacket extends Packet {
    public final boolean first;
    public final boolean second;
    public final String firstName;
    public final String secondName;

    public TwoStringPacket(byte[] packet) {
        super(56, packet);

        first = data.readBoolean();
        // The second flag is stored negated, so true on the wire gives second == false.
        second = !data.readBoolean();

        String firstName = data.readString();
        this.firstName = firstName;

        String secondName = data.readString();
        this.secondName = secondName;
    }

    @Override public final String toString() {
        return super.toString();
    }
}
