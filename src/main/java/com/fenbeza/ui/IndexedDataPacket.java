/*
 * Decodes a type-7 payload: a count, then that many byte-sized indices, then a boolean saying
 * whether a byte array follows. On attach it routes through PacketHandlerRegistry.dispatch.
 */
package com.fenbeza.ui;

public class IndexedDataPacket extends ByteDataPacket {

    public final int[] indices;
    public final byte[] extra;

    IndexedDataPacket(byte[] packet) {
        super(7, packet);

        byte count = data.readNumber().byteValue();
        this.indices = new int[count];

        for (int i = 0; i < count; ++i) {
            this.indices[i] = data.readNumber().byteValue();
        }

        boolean hasExtra = data.readBoolean();

        if (hasExtra) {
            this.extra = data.readByteArray();
        } else {
            // Without the trailing array, extra stays null, so readers must check it before use.
            this.extra = null;
        }
    }

    @Override
    public final void attach(ScreenEngine host) {
        PacketHandlerRegistry.dispatch(host, this);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
