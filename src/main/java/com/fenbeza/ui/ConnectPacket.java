/*
 * Decodes packet 5 into one of two things, chosen by a leading boolean: a player builder to be
 * completed later, or an error message. For a player, attach looks up the joined table, fills in
 * unknown hole cards, builds the PlayerDataResult with the two extra ints, and queues a
 * PlayerNoteUpdatePacket for the same table. In the error case info is already set, so attach does
 * nothing.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;

// id:5
public final class ConnectPacket extends ByteDataPacket {
    private final PlayerDataBuilder builder;
    private PlayerDataResult info;
    private int paramA;
    private int paramB;

    ConnectPacket(byte[] raw) {
        super(5, raw);
        if (this.data.readBoolean()) {
            PlayerDataBuilder player = new PlayerDataBuilder().setName(this.data.readString());
            player.seat = this.data.readNumber().byteValue();
            player.stack = this.data.readNumber().longValue();
            player.status = this.data.readNumber().byteValue();
            player.rank = this.data.readNumber().intValue();
            PlayerDataBuilder withNote = player.setPlayerNote(PlayerNote.EMPTY);
            withNote.position = 2;
            this.builder = withNote;
            this.paramA = 0;
            this.paramB = 0;
            // The two ints and the bounty are on the wire only when the table id has a primary
            // part; otherwise both ints stay 0 and the bounty keeps its builder value.
            if (this.data2.hasPrimary()) {
                this.paramA = this.data.readNumber().intValue();
                this.paramB = this.data.readNumber().intValue();
                this.builder.bounty = this.data.readNumber().longValue();
            }
        } else {
            this.builder = null;
            this.info = new PlayerDataResult(this.data.readString());
        }
    }

    @Override
    public final void attach(ScreenEngine engine) {
        // info is null only in the player case. Once attach sets it, a second call does nothing.
        if (this.info == null) {
            // Throws IllegalStateException when the engine has no joined table for this id.
            TablePlayer table = engine.getJoinedTable(this.data2).orElseThrow(IllegalStateException::new);
            this.builder.setHoleCards(Cards.newUnknownCards(table.actionBytes.length == 4));
            this.info = new PlayerDataResult(this.builder.build(), paramA, paramB);
            engine.eventBus.queueCommand(new PlayerNoteUpdatePacket(this.data2, this.info));
        }
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public final PlayerDataResult getInfo() {
        return info;
    }
}
