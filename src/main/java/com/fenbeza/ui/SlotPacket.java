/*
 * Packet 105 carrying a ReserveResponse for a seat, either built locally from a seat and an
 * end-of-reserve time or decoded from the wire. Only simple packets reach PacketHandlerRegistry on
 * attach, and that includes every locally built one.
 */
package com.fenbeza.ui;

// id:105
public final class SlotPacket extends ByteDataPacket {
    public final ReserveResponse slot;
    private final boolean simple;

    public SlotPacket(TableId tableId, int seat, long endReserveTime) {
        super(105, tableId);
        this.simple = true;
        this.slot = new ReserveResponse(seat, endReserveTime);
    }

    SlotPacket(byte[] raw) {
        super(105, raw);
        int seat = this.data.readNumber().intValue();
        boolean reserved = this.data.readBoolean();
        this.simple = this.data.readBoolean();
        // The simple form reads an int only when reserved and uses 0 otherwise. The other form
        // reads a string and a boolean.
        if (this.simple) {
            this.slot = new ReserveResponse(seat, reserved, reserved ? this.data.readInt() : 0);
        } else {
            this.slot = new ReserveResponse(seat, reserved, this.data.readString(), this.data.readBoolean());
        }
    }

    @Override
    public final void attach(ScreenEngine engine) {
        if (this.simple) {
            PacketHandlerRegistry.dispatch(engine, this);
        }
    }

    public final ReserveResponse getSlot() {
        return slot;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
