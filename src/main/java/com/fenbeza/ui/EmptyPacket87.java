/*
 * Packet 87, which reads no fields of its own from the raw data.
 */
package com.fenbeza.ui;

// id: 87
public final class EmptyPacket87 extends Packet {
    EmptyPacket87(byte[] raw) {
        super((byte)87, raw);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
