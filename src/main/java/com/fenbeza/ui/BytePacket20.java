/*
 * Decodes packet 20 as a table id plus one number narrowed to a byte, and hands itself to
 * PacketHandlerRegistry when attached.
 */
package com.fenbeza.ui;

// id:20
public class BytePacket20 extends ByteDataPacket {
    public final byte value;

    BytePacket20(byte[] raw) {
        super(20, raw);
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
