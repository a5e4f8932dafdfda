/*
 * Decodes packet 96's single long into the first part of a TableId, with -1 in the second, the
 * reverse of packet 95.
 */
package com.fenbeza.ui;

// id: 96
public final class PlayerIdPacket96 extends Packet {
    private final TableId player;

    PlayerIdPacket96(byte[] raw) {
        super((byte) 96, raw);
        long id = this.data.readLong();
        this.player = new TableId(id, -1L, false, false);
    }

    public final TableId getPlayerId() {
        return player;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
