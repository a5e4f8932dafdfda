/*
 * Mutable view of one seat: stack, contribution, status, hole cards and note. It is built from a
 * PlayerNoteData packet for a session, copied field by field for snapshots, or taken from one of
 * four shared constants that set only a status, two 54 cards, ready and an empty note.
 * copyIfNotConstant returns those constants unchanged and copies any other instance.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;

import java.util.Arrays;

public final class PlayerState {

    /**
     * Compared by reference in copyIfNotConstant, so a change to one is seen by every holder.
     */
    public static final PlayerState WAITING = new PlayerState(5);
    public static final PlayerState SITTING_OUT = new PlayerState(6);
    public static final PlayerState SKIPPED = new PlayerState(11);
    public static final PlayerState ABSTAINED = new PlayerState(12);

    public final String playerName;
    private final ClientSession table;

    public long stack, contributed, blindBet;
    public int status;
    public byte position;

    public final byte[] cards;
    public boolean ready, isSelf, dealer;
    int timeout;
    public PlayerNote note;

    PlayerState(final PlayerState old) {
        table = old.table;

        playerName = old.playerName;
        stack = old.stack;
        blindBet = old.blindBet;
        status = old.status;
        // The copy gets its own cards array, so setCards on it leaves the original alone.
        cards = new byte[old.cards.length];
        System.arraycopy(old.cards, 0, cards, 0, old.cards.length);
        contributed = old.contributed;
        isSelf = old.isSelf;
        dealer = old.dealer;
        ready = old.ready;
        position = old.position;
        timeout = old.timeout;
        note = old.note;
    }

    private PlayerState(final int constantStatus) {
        playerName = "";
        cards = new byte[]{54, 54};

        table = null;

        status = constantStatus;
        ready = true;
        note = PlayerNote.EMPTY;
    }

    public PlayerState(final ClientSession table, final PlayerNoteData packet) {
        this.table = table;

        playerName = packet.name;
        stack = packet.stack;
        // The packet's position fills status and its status fills position; winnings, rank and
        // bounty fill contributed, timeout and blindBet.
        status = packet.position;
        // The packet's holeCards array is kept by reference, so setCards and clearCards also write
        // into it.
        cards = packet.holeCards;
        contributed = packet.winnings;
        ready = true;
        position = packet.status;
        timeout = packet.rank;
        note = packet.playerNote;
        blindBet = packet.bounty;

        // isSelf compares the name with the session's login, ignoring case.
        isSelf = playerName.equalsIgnoreCase(this.table.userLogin);
    }

    public static PlayerState copyIfNotConstant(final PlayerState other) {
        final boolean constant = (other == WAITING || other == SITTING_OUT || other == SKIPPED || other == ABSTAINED);
        return (constant) ? other : new PlayerState(other);
    }

    public final byte[] getCards() {
        return cards;
    }

    public final boolean hasCards() {
        // 54 in the first slot, which clearCards writes, means no cards.
        return cards[0] != 54;
    }

    public final void setCards(final byte[] src) {
        // Copies src over the existing array from index 0; a src longer than cards throws
        // IndexOutOfBoundsException.
        System.arraycopy(src, 0, cards, 0, src.length);
    }

    public final void clearCards() {
        Arrays.fill(cards, (byte) 54);
    }

    public final long getStack() {
        return stack;
    }

    public final void addStack(final long amount) {
        stack += amount;
    }

    public final int getStatus() {
        return status;
    }

    public final void deduct(final long actionAmount) {
        stack -= actionAmount;
        contributed += actionAmount;
        // Reaching exactly 0 sets status 3: stack 500, contributed 100 and deduct 500 give stack
        // 0, contributed 600, status 3.
        if (stack == 0) {
            status = 3;
        }
    }

    public final long getContributed() {
        return contributed;
    }

    public final boolean isReady() {
        return ready;
    }

    public final int getTimeout() {
        // Reports 0 when the session's settings disable avatars.
        return (table.settings.avatarsDisabled ? 0 : timeout);
    }

    public final PlayerNote getNote() {
        return note;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public final String getPlayerName() {
        return playerName;
    }
}
