/*
 * Decodes a type-50 payload of three longs into SitParams. Java's left-to-right argument
 * evaluation passes them in the order they are read.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.SitParams;

public final class SitPacket extends ByteDataPacket {
    public final SitParams params;

    public SitPacket(byte[] packet) {
        super(50, packet);

        ProtocolReader reader = data;
        params = new SitParams(reader.readLong(), reader.readLong(), reader.readLong());
    }

    @Override public final String toString() {
        return super.toString();
    }
}
