/*
 * Decodes packet 104 into a single long from the raw data, returned by getValue.
 */
package com.fenbeza.ui;

// id: 104
public final class LongValuePacket extends Packet {
    private final long value;

    protected LongValuePacket(byte[] raw) {
        super((byte)104, raw);
        this.value = this.data.readNumber().longValue();
    }

    public final long getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
