package com.fenbeza.ui;

// id:80
public class StatPacket80 extends ByteDataPacket {
    public final int seat;
    public final long amount;
    private final byte kind;

    StatPacket80(byte[] raw) {
        super(80, raw);
        // Wire order is seat, amount, and then kind, all after the table id.
        this.seat = this.data.readNumber().intValue();
        this.amount = this.data.readNumber().longValue();
        this.kind = this.data.readNumber().byteValue();
    }

    @Override
    public final void attach(ScreenEngine engine) {
        PacketHandlerRegistry.dispatch(engine, this);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
