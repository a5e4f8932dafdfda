package com.fenbeza.ui;

public final class InSingleValuePacket extends ByteDataPacket {
    public final TableId value;

    public InSingleValuePacket(TableId tableId, TableId tableId2) {
        super((byte) 24, tableId);
        this.value = tableId2;
    }

    InSingleValuePacket(byte[] bArr) {
        super((byte) 24, bArr);
        this.value = this.data.readRange();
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
