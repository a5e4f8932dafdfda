package com.fenbeza.ui;

/**
 * The notice of the player's own elimination: seat holds the place taken, hidden whether the table
 * may still be watched, linkedTournamentId the tournament the text links to.
 */
public final class SeatNotice
        extends Notice {
    public final int seat;
    private final boolean hidden;
    private final long linkedTournamentId;

    public SeatNotice(String text, int seat, boolean hidden, long linkedTournamentId) {
        super(text);
        this.seat = seat;
        this.hidden = hidden;
        this.linkedTournamentId = linkedTournamentId;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    public final int getSeat() {
        return this.seat;
    }

    public final long getLinkedTournamentId() {
        return this.linkedTournamentId;
    }

    public final boolean isHidden() {
        return hidden;
    }
}
