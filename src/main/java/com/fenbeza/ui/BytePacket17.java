/*
 * Decodes packet 17 as a table id followed by one number narrowed to a byte, and hands itself to
 * PacketHandlerRegistry when attached.
 */
package com.fenbeza.ui;

// id:17
public final class BytePacket17 extends ByteDataPacket {
    public final byte value;

    BytePacket17(byte[] raw) {
        super(17, raw);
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
