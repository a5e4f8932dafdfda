package com.fenbeza.ui;

public final class InPlayerInfoPacket extends ByteDataPacket {
    public final WaitingQueueResponse info;

    InPlayerInfoPacket(byte[] bArr) {
        super((byte) 107, bArr);
        if (this.data.readBoolean()) {
            this.info = new WaitingQueueResponse(this.data.readInt(), this.data.readInt());
        } else {
            this.info = new WaitingQueueResponse(this.data.readString(), this.data.readBoolean());
        }
    }

    @Override
    public final void attach(ScreenEngine screenEngine) {
        PacketHandlerRegistry.dispatch(screenEngine, this);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
