/*
 * Decodes packet 103 into a Notice2 from a time value. When a following flag is true, a boolean
 * and a string are added; otherwise only the time is used.
 */
package com.fenbeza.ui;

// id: 103
public final class TimedActionPacket extends Packet {
    private final Notice2 action;

    TimedActionPacket(byte raw[]) {
        super((byte)103, raw);
        long time = this.data.readNumber().longValue();
        if (this.data.readBoolean()) {
            this.action = new Notice2(time, this.data.readBoolean(), this.data.readString());
        } else {
            this.action = new Notice2(time);
        }
    }

    public final Notice2 getAction() {
        return action;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
