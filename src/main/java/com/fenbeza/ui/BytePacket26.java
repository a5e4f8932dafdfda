/*
 * Decodes packet 26 as a table id plus one number narrowed to a byte, and hands itself to
 * PacketHandlerRegistry when attached.
 */
package com.fenbeza.ui;

// id:26
public class BytePacket26 extends ByteDataPacket {
    public final byte value;

    BytePacket26(byte[] raw) {
        super(26, raw);
        this.value = this.data.readNumber().byteValue();
    }

    @Override
    public final void attach(ScreenEngine engine) {
        PacketHandlerRegistry.dispatch(engine, this);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
