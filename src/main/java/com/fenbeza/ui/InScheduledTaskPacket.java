package com.fenbeza.ui;

public class InScheduledTaskPacket extends Packet {
    final long delay = this.data.readNumber().longValue();
    public final boolean enabled = this.data.readBoolean();

    InScheduledTaskPacket(byte[] bArr) {
        super((byte) 83, bArr);
    }

    @Override
    public final void attach(ScreenEngine screenEngine) {
        screenEngine.environment.post(new ScheduledTaskRunnable(this, screenEngine));
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
