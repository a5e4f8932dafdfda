package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class InItemListPacket extends ByteDataPacket {
    private final TableState items;

    InItemListPacket(byte[] bArr) {
        super((byte) 4, bArr);
        if (!this.data.readBoolean()) {
            this.items = new TableState();
            return;
        }
        PlayerState2 build;
        boolean z;
        HandState handState = new HandState();
        handState.bet = this.data2;
        if (this.data2.hasPrimary()) {
            z = false;
            GameTypeBuilder gameType = new GameTypeBuilder();
            gameType.mode = -1;
            gameType.tier = 2;
            gameType.variant = 1;
            gameType.limit = this.data.readNumber().byteValue();
            if (gameType.limit == 3) {
                handState.bet = new TableId(this.data2.primaryId, this.data2.secondaryId, false, true);
            }
            PlayerStateBuilder b = PlayerState2.builder();
            boolean sitting = b.sitting = this.data.readBoolean();
            if (sitting) {
                b.muted = this.data.readBoolean();
                b.sittingOut = this.data.readBoolean();
                gameType.stakes = new Stakes(10L, 20L, 0L);
            } else {
                b.sittingOut = false;
                gameType.stakes = this.data.readTriple();
            }
            handState.history = gameType.build();
            b.id = (this.data.readNumber().longValue() * 1000L) + System.currentTimeMillis();
            if (this.data.readBoolean()) {
                PlayerProfileBuilder b2 = PlayerProfile.builder();
                b2.rank = this.data.readNumber().byteValue();
                b2.nickname = this.data.readString();
                b2.avatarUrl = this.data.readString();
                b2.country = this.data.readString();
                b.profile = new PlayerProfile(b2);
                if (this.data.readBoolean()) {
                    b.seat = this.data.readNumber().intValue();
                    b.stack = this.data.readNumber().intValue();
                } else {
                    b.seat = 0;
                    b.stack = 0;
                }
            } else {
                b.seat = 0;
                b.stack = 0;
            }
            build = b.build();
        } else {
            z = this.data.readBoolean();
            GameTypeBuilder gameType2 = new GameTypeBuilder();
            gameType2.mode = this.data.readNumber().byteValue();
            gameType2.limit = this.data.readNumber().byteValue();
            if (gameType2.limit == 3) {
                handState.bet = new TableId(-1L, this.data2.secondaryId, z, true);
            }
            gameType2.stakes = this.data.readTriple();
            gameType2.variant = this.data.readNumber().byteValue();
            gameType2.tier = this.data.readNumber().byteValue();
            handState.history = gameType2.build();
            build = null;
        }
        handState.handId = this.data.readNumber().byteValue();
        handState.position = this.data.readNumber().byteValue();
        handState.action = this.data.readNumber().byteValue();
        handState.round = this.data.readNumber().byteValue();
        PlayerNoteData[] playerDataArr;
        TournamentInfo tournamentInfo;
        if (z) {
            TournamentInfoBuilder b3 = TournamentInfo.builder();
            b3.name = this.data.readString();
            b3.startMillis = this.data.readNumber().longValue();
            b3.endMillis = this.data.readNumber().longValue();
            boolean readBoolean = this.data.readBoolean();
            b3.finished = readBoolean;
            if (readBoolean) {
                b3.prize = this.data.readNumber().longValue();
                b3.guaranteed = this.data.readBoolean();
            } else {
                b3.buyin = this.data.readNumber().longValue();
                b3.rake = this.data.readNumber().longValue();
            }
            tournamentInfo = new TournamentInfo(b3);
            handState.resetInnerPad();
            handState.pot = -1;
            handState.currentBet = -1;
            playerDataArr = null;
        } else {
            handState.phase = this.data.readNumber().byteValue();
            handState.pot = this.data.readNumber().byteValue();
            handState.timeLeftMillis = this.data.readNumber().longValue();
            handState.startMillis = this.data.readNumber().longValue();
            for (int i = 0; i < 5; i++) {
                handState.innerPad[i] = this.data.readNumber().byteValue();
            }
            handState.currentBet = this.data.readNumber().byteValue();
            handState.stack = System.currentTimeMillis() + this.data.readNumber().intValue() * 1000L;
            int intValue = this.data.readNumber().intValue();
            List arrayList = new ArrayList();
            for (int i2 = 0; i2 < intValue; i2++) {
                PlayerDataBuilder b4 = new PlayerDataBuilder();
                b4.seat = this.data.readInt();
                b4.setName(this.data.readString());
                b4.stack = this.data.readLong();
                b4.position = this.data.readByte();
                b4.setHoleCards(this.data.readByteArray());
                b4.winnings = this.data.readLong();
                b4.status = this.data.readByte();
                b4.rank = this.data.readInt();
                PlayerNoteBuilder noteBuilder = PlayerNote.obtainBuilder().setLevel(this.data.readByte());
                noteBuilder.name = b4.getName();
                b4.setPlayerNote(noteBuilder.setNote(this.data.readBoolean() ? this.data.readString() : "").build());
                if (this.data2.hasPrimary()) {
                    b4.bounty = this.data.readLong();
                }
                arrayList.add(b4.build());
            }
            if (!this.data2.hasPrimary()) {
                intValue = this.data.readInt();
                for (int i3 = 0; i3 < intValue; i3++) {
                    int readInt = this.data.readInt();
                    boolean readBoolean2 = this.data.readBoolean();
                    PlayerDataBuilder b5 = new PlayerDataBuilder();
                    b5.position = readBoolean2 ? 12 : 11;
                    b5.setName("").setHoleCards(Cards.newUnknownCards(((PlayerNoteData) arrayList.get(0)).holeCards.length == 4));
                    b5.seat = readInt;
                    arrayList.add(b5.build());
                }
            }
            playerDataArr = (PlayerNoteData[]) arrayList.toArray(new PlayerNoteData[0]);
            if (!this.data2.hasPrimary()) {
                handState.seatCount = this.data.readInt();
                handState.buttonSeat = this.data.readInt();
            }
            tournamentInfo = null;
        }
        handState.allIn = this.data.readBoolean();
        this.items = new TableState(handState, playerDataArr, build, tournamentInfo);
    }

    @Override
    public final void attach(ScreenEngine screenEngine) {
        if (this.items.seats != null) {
            OptionalChain.of(this.items.seats).filter((Predicate<PlayerNoteData>) player -> {
                return player.position != 11;
            }).filter((Predicate<PlayerNoteData>) player -> {
                return player.position != 12;
            }).forEach(player -> {
                screenEngine.eventBus.dispatch(new PlayerUpdateEvent(player.bounty));
            });
        }
    }

    public final TableState getItems() {
        return this.items;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
