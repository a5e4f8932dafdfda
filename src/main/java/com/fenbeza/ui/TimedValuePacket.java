/*
 * Decodes packet 6 after the table id into a byte code and then a long timestamp, and passes
 * itself to PacketHandlerRegistry when attached.
 */
package com.fenbeza.ui;

// id:6
public final class TimedValuePacket extends ByteDataPacket {
    public final byte code;
    private final long timestamp;

    TimedValuePacket(byte raw[]) {
        super(6, raw);
        this.code = this.data.readNumber().byteValue();
        this.timestamp = this.data.readNumber().longValue();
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
