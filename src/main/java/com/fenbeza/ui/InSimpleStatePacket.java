package com.fenbeza.ui;

public class InSimpleStatePacket extends ByteDataPacket {
    public final boolean enabled;
    public final int level;

    InSimpleStatePacket(byte[] bArr) {
        super((byte) 16, bArr);
        this.level = this.data.readNumber().byteValue();
        this.enabled = this.data.readBoolean();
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
