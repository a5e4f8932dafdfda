package com.fenbeza.ui;

public final class InSessionPacket extends Packet {
    private final String name;
    public final String message;
    public final boolean success;
    public final JoinRequest session;

    InSessionPacket(byte[] bArr) {
        super((byte) 2, bArr);
        this.name = this.data.readString();
        if (this.data.readBoolean()) {
            this.message = null;
            this.success = true;
            TableId[] tableIdArr = new TableId[this.data.readNumber().byteValue()];
            for (int i = 0; i < tableIdArr.length; i++) {
                tableIdArr[i] = this.data.readRange();
            }
            long[] values = new long[this.data.readNumber().intValue()];
            for (int i2 = 0; i2 < values.length; i2++) {
                values[i2] = this.data.readNumber().longValue();
            }
            this.data.readNumber().longValue();
            this.data.readNumber().longValue();
            this.data.readNumber().longValue();
            this.data.readNumber().longValue();
            this.data.readNumber().longValue();
            if (this.data.readNumber().byteValue() != (byte) -1) {
                for (int i3 = 0; i3 < 5; i3++) {
                    this.data.readNumber().byteValue();
                }
            }
            boolean firstFlag = this.data.readBoolean();
            boolean secondFlag = this.data.readBoolean();
            this.data.readBoolean();
            boolean lastFlag = this.data.readBoolean();
            ConfigData tableFlags = new ConfigData(firstFlag, secondFlag, lastFlag);
            this.session = new JoinRequest(this.name, tableIdArr, values, tableFlags, this.data.readNumber().intValue());
            return;
        }
        this.success = this.data.readBoolean();
        this.message = this.data.readString();
        this.session = null;
    }

    public final JoinRequest getSession() {
        return this.session;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
