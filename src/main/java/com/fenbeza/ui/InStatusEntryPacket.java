package com.fenbeza.ui;

public class InStatusEntryPacket extends ByteDataPacket {
    public final Notice notice;

    InStatusEntryPacket(byte[] bArr) {
        super((byte) 72, bArr);
        boolean z;
        int intValue = this.data.readNumber().intValue();
        if (intValue != -1) {
            z = true;
        } else {
            z = false;
        }
        String readString = this.data.readString();
        if (z) {
            if (this.data.readBoolean()) {
                if (this.data.readBoolean()) {
                    this.notice = new TimedAlert(readString, this.data.readInt(), this.data.readString(), this.data.readString(), this.data.readString(), this.data.readInt());
                    return;
                } else {
                    this.notice = new LockedNotice(readString, this.data.readString(), this.data.readBoolean());
                    return;
                }
            }
            this.notice = new SeatNotice(readString, intValue, this.data.readBoolean(), this.data.readLong());
            return;
        }
        this.notice = new Notice(readString);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public final void attach(ScreenEngine screenEngine) {
        PacketHandlerRegistry.dispatch(screenEngine, this);
    }
}
