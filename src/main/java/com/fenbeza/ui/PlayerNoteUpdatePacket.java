/*
 * Packet 68 carrying a PlayerDataResult for a table, either passed in ready-made or decoded into a
 * builder. Decoding reads the player's name, seat, stack, status and rank, then a PlayerNote under
 * the same name with a level and an optional note text. A bounty is read only when the table id
 * has a primary part. On attach, a decoded packet takes its unknown hole cards from the joined
 * table and builds the result with both extra ints 0. Every packet is then dispatched to
 * PacketHandlerRegistry.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;

// id:68
public final class PlayerNoteUpdatePacket extends ByteDataPacket {
    public PlayerDataResult note;

    private final PlayerDataBuilder noteBuilder;

    public PlayerNoteUpdatePacket(TableId tableId, PlayerDataResult note) {
        super(68, tableId);
        this.note = note;
        this.noteBuilder = null;
    }

    PlayerNoteUpdatePacket(byte[] raw) {
        super(68, raw);
        this.noteBuilder = new PlayerDataBuilder();
        PlayerDataBuilder player = this.noteBuilder.setName(this.data.readString());
        player.seat = this.data.readNumber().intValue();
        player.stack = this.data.readNumber().longValue();
        player.status = this.data.readNumber().byteValue();
        player.rank = this.data.readNumber().intValue();
        player.position = 2;
        PlayerNoteBuilder builder = PlayerNote.obtainBuilder();
        builder.name = this.noteBuilder.getName();
        builder.setLevel(this.data.readNumber().intValue());
        if (this.data.readBoolean()) {
            builder.setNote(this.data.readString());
        } else {
            builder.setNote(null);
        }
        this.noteBuilder.setPlayerNote(builder.build());
        if (this.data2.hasPrimary()) {
            this.noteBuilder.bounty = this.data.readNumber().longValue();
        }
    }

    @Override
    public final void attach(ScreenEngine engine) {
        if (this.note == null) {
            // Throws IllegalStateException when the engine has no joined table for this id.
            TablePlayer table = engine.getJoinedTable(this.data2).orElseThrow(IllegalStateException::new);
            this.noteBuilder.setHoleCards(Cards.newUnknownCards(table.actionBytes.length == 4));
            this.note = new PlayerDataResult(noteBuilder.build(), 0, 0);
        }
        PacketHandlerRegistry.dispatch(engine, this);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
