/*
 * Decodes a type-85 payload of a number and two strings into a ServerInfo through
 * ServerInfoBuilder, filling id, name and address in that order. getState returns the result.
 */
package com.fenbeza.ui;

public final class SeatStatePacket extends Packet {
    private final ServerInfo state;

    SeatStatePacket(byte[] packet) {
        super((byte) 85, packet);
        ServerInfoBuilder builder = new ServerInfoBuilder((byte) 0);
        builder.id = data.readNumber().intValue();
        builder.name = data.readString();
        builder.address = data.readString();
        state = new ServerInfo(builder, (byte) 0);
    }

    public final ServerInfo getState() {
        return state;
    }

    @Override public final String toString() {
        return super.toString();
    }
}
