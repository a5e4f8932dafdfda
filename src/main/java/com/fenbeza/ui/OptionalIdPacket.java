/*
 * Decodes packet 81 into an id and an ActionInfo holding a timer value, a flag and a text.
 */
package com.fenbeza.ui;

// id: 81
public final class OptionalIdPacket extends Packet {
    private final long id;
    private final ActionInfo data5;

    OptionalIdPacket(byte raw[]) {
        super((byte)81, raw);
        this.id = this.data.readNumber().longValue();
        long timerValue;
        boolean flag;
        // With a timer present, its value is read and the flag is false; without one, the timer is
        // -1 and the flag is read. The text is read in both cases.
        if (this.data.readBoolean()) {
            timerValue = this.data.readNumber().longValue();
            flag = false;
        } else {
            timerValue = -1L;
            flag = this.data.readBoolean();
        }
        String text = this.data.readString();
        this.data5 = new ActionInfo(timerValue, flag, text);
    }

    public final ActionInfo getData() {
        return data5;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
