/*
 * Parses an incoming packet into byte chunks. It reads a flag, a size and a count, then that many
 * byte arrays in order.
 */
package com.fenbeza.ui;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ChunkedData extends Packet
{
    private final byte[][] chunks;

    ChunkedData(final byte[] data) {
        super((byte) 36, data);
        final boolean hasTail = this.data.readBoolean();
        final int size = this.data.readNumber().intValue();
        // The array gets one extra slot when the flag is set; for example, a count of 3 with the
        // flag gives 4 slots: three read from the data and the last built below.
        this.chunks = new byte[this.data.readNumber().intValue() + (hasTail ? 1 : 0)][];
        // The bound leaves out the extra slot, so no fourth array is read from the data.
        for (int i = 0; i < this.chunks.length - (hasTail ? 1 : 0); ++i) {
            this.chunks[i] = this.data.readBytes();
        }
        if (hasTail) {
            // The tail chunk is synthesized: a marker byte followed by the size
            try {
                // The initial capacity equals the bytes written below: one byte plus a four-byte
                // int.
                final ByteArrayOutputStream output = new ByteArrayOutputStream(1 + Integer.BYTES);
                final DataOutputStream wrapper = new DataOutputStream(output);
                wrapper.writeByte(20);
                wrapper.writeInt(size);
                this.chunks[this.chunks.length - 1] = output.toByteArray();
            }
            catch (IOException ignored) {
            }
        }
    }
    
    @Override
    public String toString() {
        return super.toString();
    }
}
