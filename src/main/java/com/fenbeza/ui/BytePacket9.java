/*
 * Decodes packet 9 as a table id followed by one number narrowed to a byte, and hands itself to
 * PacketHandlerRegistry when attached.
 */
package com.fenbeza.ui;

// id:9
public final class BytePacket9 extends ByteDataPacket {
    public final byte value;

    BytePacket9(byte[] raw) {
        super(9, raw);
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
