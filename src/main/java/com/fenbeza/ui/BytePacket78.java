/*
 * Decodes packet 78 as a table id plus one number narrowed to a byte, and hands itself to
 * PacketHandlerRegistry when attached.
 */
package com.fenbeza.ui;

// id:78
public class BytePacket78 extends ByteDataPacket {
    public final byte value;

    BytePacket78(byte[] raw) {
        super(78, raw);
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
