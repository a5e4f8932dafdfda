// Stand-in for the game server, which is not rebuilt: the Tables page of a tournament's info.
package com.fenbeza.stub;

import java.util.List;

/**
 * The Tables page of packet 74: before the start a text; while the tournament runs a labeled list
 * (block kind 3) of its open tables (TourPlay), a row each: the table's id, its players and their
 * chips (the player's own table bold), then the table's id to open (kind 1: the tournament's id,
 * the table's) and a label of each player's name and stack.
 */
final class TourTables {
    static void page(Wire.Writer w, Lobby.Tour tour, Accounts.Account me) {
        List<Table> tables = TourPlay.tables(tour.id);
        w.string("Tables").number(1);
        if (tables.isEmpty()) {
            w.number(2).bool(true).number(1).string("Tables are drawn when the tournament starts");
            return;
        }
        w.number(2).bool(true).number(3).number(3);
        for (String column : new String[] {"Table", "Players", "Chips"}) w.string(column).number(0).number(1);
        w.number(tables.size());
        for (Table t : tables) {
            synchronized (t) {
                boolean mine = false;
                int players = 0;
                long chips = 0;
                StringBuilder label = new StringBuilder();
                for (Table.Seat s : t.seats) {
                    if (s == null || s.stack <= 0) continue;
                    mine |= me != null && s.account == me;
                    players++;
                    chips += s.stack;
                    label.append(label.length() == 0 ? "" : " ").append(s.name).append(' ').append(s.stack / 100);
                }
                w.bool(mine).string(String.valueOf(t.info.id)).string(String.valueOf(players)).string(String.valueOf(chips / 100));
                w.bool(true).number(1).number(tour.id).number(t.info.id).string(label.toString());
            }
        }
    }

    private TourTables() {
    }
}
