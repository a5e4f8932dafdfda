/*
 * Packet 90 holding one int, either passed in, as AccountMetadataPacket does with the retry count,
 * or read from raw data.
 */
package com.fenbeza.ui;

// id:90
public class IntValuePacket extends Packet {
    public final int value;

    public IntValuePacket(int value) {
        super((byte) 90);
        this.value = value;
    }

    IntValuePacket(byte[] raw) {
        super((byte) 90, raw);
        this.value = this.data.readNumber().intValue();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
