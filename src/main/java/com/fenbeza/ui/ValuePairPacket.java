/*
 * Decodes packet 102 into a TimedMessage made of two longs and a trailing string.
 */
package com.fenbeza.ui;

// id: 102
public final class ValuePairPacket extends Packet {
    private final TimedMessage first;

    ValuePairPacket(byte raw[]) {
        super((byte)102, raw);
        long value1 = this.data.readNumber().longValue();
        long value2;
        // The second value is read when the first flag is true. Otherwise a second flag picks -2
        // if true or -1 if false.
        if (this.data.readBoolean()) {
            value2 = this.data.readNumber().longValue();
        } else if (this.data.readBoolean()) {
            value2 = -2L;
        } else {
            value2 = -1L;
        }
        this.first = new TimedMessage(value1, value2, this.data.readString());
    }

    public final TimedMessage getValues() {
        return first;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
