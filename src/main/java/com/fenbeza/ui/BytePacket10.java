/*
 * Decodes packet 10 as a table id followed by one number narrowed to a byte, and hands itself to
 * PacketHandlerRegistry when attached.
 */
package com.fenbeza.ui;

// id:10
public final class BytePacket10 extends ByteDataPacket {
    public final byte value;

    BytePacket10(byte[] raw) {
        super(10, raw);
        this.value = this.data.readNumber().byteValue();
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
