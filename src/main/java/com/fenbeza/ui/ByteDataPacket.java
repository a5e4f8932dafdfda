/*
 * Base for packets tied to a TableId, which is either passed in directly or read as the first
 * field of raw data, ahead of any subclass field.
 */
package com.fenbeza.ui;

public abstract class ByteDataPacket extends Packet {
    public final TableId data2;

    protected ByteDataPacket(int id, TableId data2) {
        super(id);
        this.data2 = data2;
    }

    protected ByteDataPacket(int id, byte[] raw) {
        super(id, raw);
        this.data2 = this.data.readRange();
    }

    public final TableId getData() {
        return data2;
    }
}
