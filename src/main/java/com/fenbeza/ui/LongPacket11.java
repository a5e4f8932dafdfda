/*
 * Decodes packet 11 as a table id followed by one long value, and hands itself to
 * PacketHandlerRegistry when attached.
 */
package com.fenbeza.ui;

// id:11
public final class LongPacket11 extends ByteDataPacket {
    public final long value;

    LongPacket11(byte[] data) {
        super(11, data);
        this.value = this.data.readNumber().longValue();
    }

    @Override
    public final void attach(ScreenEngine engine) {
        PacketHandlerRegistry.dispatch(engine, this);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
