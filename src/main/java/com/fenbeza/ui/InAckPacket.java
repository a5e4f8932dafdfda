package com.fenbeza.ui;

public class InAckPacket extends ByteDataPacket {
    InAckPacket(byte[] bArr) {
        super((byte) 19, bArr);
    }

    @Override
    public final void attach(ScreenEngine screenEngine) {
        PacketHandlerRegistry.dispatch(screenEngine, this);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
