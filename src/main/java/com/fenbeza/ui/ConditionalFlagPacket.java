/*
 * Decodes packet 18 after the table id into a SeatResult. On attach, it queues an InTimerPacket
 * for the same table only when that result reports success.
 */
package com.fenbeza.ui;

// id:18
public class ConditionalFlagPacket extends ByteDataPacket {
    private final SeatResult flag;

    ConditionalFlagPacket(byte[] raw) {
        super(18, raw);
        // True means a seat byte and an amount follow. False means a success flag follows, with a
        // message read only on failure, so a successful result has a null message.
        if (this.data.readBoolean()) {
            byte seat = this.data.readNumber().byteValue();
            long amount = this.data.readNumber().longValue();
            this.flag = new SeatResult(seat, amount);
        } else {
            boolean success = this.data.readBoolean();
            String message = success ? null : this.data.readString();
            this.flag = new SeatResult(success, message);
        }
    }

    @Override
    public final void attach(ScreenEngine engine) {
        if (this.flag.success) {
            engine.eventBus.queueCommand(new InTimerPacket(this.data2, this.flag));
        }
    }

    @Override public String toString() {
        return super.toString();
    }

    public final SeatResult getFlag() {
        return flag;
    }
}
