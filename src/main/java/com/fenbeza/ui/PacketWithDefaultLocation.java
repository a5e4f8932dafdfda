/*
 * Decodes packet 97 into a TableId whose first part is -1 and whose second part is one long read
 * from the wire.
 */
package com.fenbeza.ui;

public final class PacketWithDefaultLocation extends Packet {
    public final TableId location;

    public PacketWithDefaultLocation(byte[] packet) {
        super((byte) 97, packet);
        ProtocolReader reader = this.data;
        this.location = new TableId(-1L, reader.readLong(), true, false);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
