/*
 * Base for received packets. It keeps the type as an int and a ProtocolReader over the raw bytes;
 * the constructors without raw data leave the reader without a buffer.
 */
package com.fenbeza.ui;

public abstract class Packet implements IncomingPacket {
    public final int type;
    protected final ProtocolReader data;

    protected Packet(byte packetType, byte[] rawData) {
        // Byte types widen with sign, so (byte) 0x90 becomes -112.
        this((int) packetType, rawData);
    }

    protected Packet(int packetType, byte[] rawData) {
        this.data = new ProtocolReader();
        this.type = packetType;
        this.data.setBuffer(rawData);
    }

    protected Packet(int packetType) {
        this.data = new ProtocolReader();
        this.type = packetType;
    }

    protected Packet(byte packetType) {
        this.data = new ProtocolReader();
        this.type = (int) packetType;
    }

    public void attach(ScreenEngine engine) {
        // Packets without an effect on the engine do nothing here.
    }
}
