/*
 * Snapshot of a table: hand state, seat notes, player state and tournament info, with the
 * tournament argument stored in history. The no-argument form leaves all four fields null.
 */
package com.fenbeza.ui;

public final class TableState {
    public final HandState table;
    public final PlayerNoteData[] seats;
    public final PlayerState2 settings;
    public final TournamentInfo history;

    public TableState(HandState table, PlayerNoteData[] seats,
                      PlayerState2 settings, TournamentInfo tournament) {
        this.table = table;
        this.seats = seats;
        this.settings = settings;
        this.history = tournament;

    }

    public TableState() {

        this.table = null;
        this.seats = null;
        this.settings = null;
        this.history = null;
    }

}
