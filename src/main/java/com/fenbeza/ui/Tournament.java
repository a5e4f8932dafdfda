package com.fenbeza.ui;

/**
 * One spin tournament tile of a TournamentList, in the order the server sends it: schedule id,
 * buy-in in cents, ticket icon flag, prize text, ticket flag and promo flag.
 */
public final class Tournament {
    public final long scheduleId;
    public final long buyIn;
    public final boolean showTicket;
    public final String prize;
    public final boolean hasTicket;
    public final boolean promo;

    public Tournament(long scheduleId, long buyIn, boolean showTicket, String prize, boolean hasTicket, boolean promo) {
        this.scheduleId = scheduleId;
        this.buyIn = buyIn;
        this.showTicket = showTicket;
        this.prize = prize;
        this.hasTicket = hasTicket;
        this.promo = promo;
    }

    /**
     * A register answer carries the schedule id it answers in its startTime.
     */
    public final long getStartTime() {
        return this.scheduleId;
    }

    public final long getPrizeCents() {
        return this.buyIn;
    }
}
