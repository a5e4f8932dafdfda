/*
 * Extends TablePlayer with a table driven by a TournamentInfo config taken from the table packet's
 * history. While that config is finished, seat 0 holds a placeholder for the logged-in user built
 * from the prize, guarantee flag and session balance. handleOwnTurn seats the user after a
 * successful ResultPacket, applies new config and seats from a PlayerListPacket, and resets the
 * hand on a HandOverPacket. resetHand is the shared cleanup that removes every other seat and
 * resets turn, stage, cards and preselection.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;

import java.util.Arrays;

public final class HoldemTable extends TablePlayer {

    private TournamentInfo tableConfig;
    private boolean showCards;

    public HoldemTable(ScreenEngine client, TableState packet) {
        super(client, packet);

        // Read before the finished check below, which builds the placeholder from it.
        tableConfig = packet.history;
        setSeatMask(SeatLayouts.getSlotCount(maxSeats));

        if (tableConfig.finished) {
            setSeat(0, buildSeatState());
            resetPlayingSeat();
        }
    }

    @Override
    public final void applyTableInfo(TableState updatePacket) {
        // Set before delegating so any code the superclass call reaches already sees the new
        // config.
        tableConfig = updatePacket.history;
        super.applyTableInfo(updatePacket);
    }

    @Override
    protected final void applySeatList(PlayerNoteData[] seats) {
        super.applySeatList(seats);

        // With no seat list and a finished config, the placeholder seat is put back.
        if (seats == null) {
            if (tableConfig.finished) {
                setSeat(0, buildSeatState());
                resetPlayingSeat();
            }
        }
    }

    private PlayerState buildSeatState() {
        final PlayerDataBuilder builder = new PlayerDataBuilder()
                .setName(gameHost.host.session.userLogin);
        builder.stack = tableConfig.prize;
        // Status is 1 when the config is guaranteed and 2 otherwise; the unknown cards depend on
        // whether actionBytes has length 4.
        builder.status = (byte) (tableConfig.guaranteed ? 1 : 2);
        final PlayerDataBuilder withCards = builder.setHoleCards(Cards.newUnknownCards(actionBytes.length == 4));
        withCards.rank = gameHost.host.session.balance;
        final PlayerNoteData me = withCards
                .setPlayerNote(PlayerNote.EMPTY)
                .build();

        return new PlayerState(gameHost.host.session, me);
    }

    public final boolean isShowCards() {
        return showCards;
    }

    public final TournamentInfo getTableConfig() {
        return tableConfig;
    }


    @Override
    protected final boolean handleOwnTurn(Packet packet) {
        if (packet.type == 60) {
            final ResultPacket cardPacket = (ResultPacket) packet;
            if (cardPacket.result.isSuccess()) {
                final PlayerDataBuilder builder = new PlayerDataBuilder()
                        .setName(gameHost.host.session.userLogin);
                builder.stack = cardPacket.result.stack;
                builder.status = 2;
                // Four 54s when actionBytes has length 4, else two, which hasCards reports as no
                // cards.
                final PlayerDataBuilder withCards = builder.setHoleCards(
                        actionBytes.length == 4 ? new byte[]{54, 54, 54, 54} : new byte[]{54, 54});
                withCards.rank = gameHost.host.session.balance;
                final PlayerNoteData me = withCards
                        .setPlayerNote(PlayerNote.EMPTY)
                        .build();

                setSeat(me.seat, new PlayerState(gameHost.host.session, me));
                resetPlayingSeat();
                // Marks the config finished and not guaranteed, so a later empty seat list
                // rebuilds the placeholder with status 2.
                tableConfig.finished = true;
                tableConfig.guaranteed = false;
                notifier.notifyUpdate();
            }
        } else if (packet.type == 61) {
            final PlayerListPacket dealPacket = (PlayerListPacket) packet;
            applyConfig(dealPacket.info);
            applySeatList(dealPacket.players);
            notifier.notifyDeal();
        } else if (packet.type == 63) {
            // The player sits out unless the packet says it is ready to play.
            resetHand(!(((HandOverPacket) packet).readyToPlay));
        } else {
            return super.handleOwnTurn(packet);
        }
        return true;
    }

    @Override
    protected final boolean handleTableMessage(Packet packet) {
        switch (packet.type) {
            case 62: {
                final FlagPacket showPacket = (FlagPacket) packet;
                // set status with the playingseat
                seats[playingSeat].status = 2;
                showCards = showPacket.flag;
                // Listeners receive a copy of the seat with its own cards array.
                notifier.notifySeat(playingSeat, 2, new PlayerState(seats[playingSeat]));
                return true;
            }
            default: {
                return super.handleTableMessage(packet);
            }
        }
    }

    public final void checkFoldedHand() {
        // Only a seat with status 1 triggers the reset, and the player is not sat out by it.
        if (isPlaying() && getPlayingSeat().status == 1) {
            resetHand(false);
        }
    }

    private void resetHand(boolean sitOut) {
        resetSeatBets();
        showCards = false;
        // Every seat but the player's own is removed, each with a notification of 5.
        for (int x = 0; x < seats.length; x++) {
            if (x != playingSeat && seats[x] != null) {
                seats[x] = null;
                notifier.notifySeat(x, 5, null);
            }
        }
        if (isPlaying()) {
            final PlayerState me = getPlayingSeat();

            me.clearCards();
            // The own seat stays with cleared cards and no contribution; its status is 1 when
            // sitting out, else 2.
            me.status = sitOut ? 1 : 2;
            me.contributed = 0;
            notifier.notifySeat(playingSeat, me.status, me);
        }
        setTurnSeatOnly(-1);
        resetHoleCards();
        stack = 0;
        minBet = -1;
        Arrays.fill(this.actionBytes, (byte) 54);
        stage = 0;
        timer.clear();
        // Also drops any preselected action so nothing carries into the next hand.
        turnHandler.turns.selectAction(-1);

        notifier.notifyReset();
    }

    @Override
    protected final void handleBetAction(StatePacket packet) {
        // Only a state packet for the player's own seat with kind 0 sets showCards.
        if (packet.version == getPlayingIndex() && packet.kind == 0) {
            showCards = packet.enabled;
        }
        super.handleBetAction(packet);
    }

    @Override
    public final void setStage(byte stage) {
        super.setStage(stage);

        if (stage == 1) {
            showCards = false;
        }
    }

}
