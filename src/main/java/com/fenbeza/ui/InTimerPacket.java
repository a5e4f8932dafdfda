package com.fenbeza.ui;

public class InTimerPacket extends ByteDataPacket {
    public final SeatResult timer;

    InTimerPacket(TableId tableId, SeatResult seatResult) {
        super((byte) 69, tableId);
        this.timer = seatResult;
    }

    InTimerPacket(byte[] bArr) {
        super((byte) 69, bArr);
        this.timer = new SeatResult(this.data.readInt(), this.data.readLong());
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
