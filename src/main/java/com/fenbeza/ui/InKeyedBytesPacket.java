package com.fenbeza.ui;

public class InKeyedBytesPacket extends Packet {
    private final byte[] key;
    private final String name = this.data.readString();

    InKeyedBytesPacket(byte[] bArr) {
        super((byte) 34, bArr);
        this.key = this.data.readBytes();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
