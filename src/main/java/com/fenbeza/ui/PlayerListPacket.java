/*
 * Decodes a type-61 payload into a HandState header and one PlayerNoteData per player. On attach
 * it posts a PlayerListDispatcher so the matching joined table receives the packet. Every read
 * happens in wire order, so moving any line shifts all the fields after it.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;

public class PlayerListPacket extends Packet {
    public final HandState info = new HandState();
    public final PlayerNoteData[] players;

    PlayerListPacket(byte[] packet) {
        super((byte) 61, packet);

        this.info.bet = data.readRange();
        this.info.phase = data.readNumber().byteValue();
        this.info.pot = data.readNumber().intValue();
        this.info.timeLeftMillis = data.readNumber().longValue();
        this.info.startMillis = data.readNumber().longValue();

        // Five bytes are read one at a time and then copied into info.innerPad, which must hold at
        // least five entries or arraycopy throws.
        byte[] tmp = new byte[5];

        for (int i = 0; i < 5; ++i) {
            tmp[i] = data.readNumber().byteValue();
        }

        System.arraycopy(tmp, 0, info.innerPad, 0, 5);

        this.info.currentBet = data.readNumber().byteValue();
        // The wire number is a count of seconds turned into an absolute time in milliseconds: 30
        // read at now = 1000000 gives 1030000. The 1000L keeps the product in long arithmetic.
        this.info.stack = System.currentTimeMillis() + (data.readNumber().intValue() * 1000L);
        this.info.handId = data.readNumber().byteValue();
        // info.handId also sets how many players the loop below reads.
        this.players = new PlayerNoteData[info.handId];

        for (int i = 0; i < players.length; ++i) {
            PlayerDataBuilder builder = new PlayerDataBuilder();

            builder.seat = data.readNumber().intValue();
            builder.setName(data.readString());
            builder.stack = data.readNumber().longValue();
            builder.position = data.readNumber().byteValue();
            builder.setHoleCards(data.readByteArray());
            builder.winnings = data.readNumber().longValue();
            builder.status = data.readNumber().byteValue();
            builder.rank = data.readNumber().intValue();

            // Each player's note level comes before an optional note string; a false flag gives
            // empty note text rather than null.
            PlayerNoteBuilder noteBuilder = PlayerNote.obtainBuilder().setLevel(data.readNumber().byteValue());
            noteBuilder.name = builder.getName();
            String text;

            if (data.readBoolean()) {
                text = data.readString();
            } else {
                text = "";
            }

            builder.setPlayerNote(noteBuilder.setNote(text).build());
            this.players[i] = builder.build();
        }
    }

    @Override
    public final void attach(ScreenEngine host) {
        host.environment.post(new PlayerListDispatcher(this, host));
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
