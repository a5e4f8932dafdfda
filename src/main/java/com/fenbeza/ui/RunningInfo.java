package com.fenbeza.ui;

/**
 * The running state of a spin tournament: the prize fund variants the flipper spins through, the
 * fund it stops at, the description shown at the table, and how many of the spin's tickets have
 * been reached.
 */
public final class RunningInfo {
    public final long startTime;
    public final String[] prizeFunds;
    public final String actualPrizeFund;
    private final String description;
    public final int spinTickets;
    public final int spinNumber;

    public RunningInfo(long startTime, String[] prizeFunds, String actualPrizeFund, String description, int spinTickets, int spinNumber) {
        this.startTime = startTime;
        this.prizeFunds = prizeFunds;
        this.actualPrizeFund = actualPrizeFund;
        this.description = description;
        this.spinTickets = spinTickets;
        this.spinNumber = spinNumber;
    }

    public final String getDescription() {
        return description;
    }
}
