package com.fenbeza.ui;

public class InNoopPacket extends Packet {
    InNoopPacket(byte[] bArr) {
        super((byte) 58, bArr);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
