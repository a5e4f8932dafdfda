package com.fenbeza.ui;

public class InCloseDialogPacket extends Packet {
    InCloseDialogPacket(byte[] bArr) {
        super((byte) 29, bArr);
    }

    @Override
    public final void attach(ScreenEngine screenEngine) {
        screenEngine.eventBus.queueCallback(new ResumeRequest());
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
