/*
 * Decodes packet 95's single number into the second part of a TableId, with -1 in the first part
 * and both flags false.
 */
package com.fenbeza.ui;

// id: 95
public final class PlayerIdPacket extends Packet {
    private final TableId player;

    PlayerIdPacket(byte[] raw) {
        super((byte) 95, raw);
        long id = this.data.readNumber().longValue();
        this.player = new TableId(-1L, id, false, false);
    }

    public final TableId getPlayerId() {
        return player;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
