// Stand-in for the game server, which is not rebuilt: the small set of tables, sit and gos and
// tournaments its lobby lists.
package com.fenbeza.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Ring tables, sit and gos and tournaments by money mode (0 play chips, 1 real money), written
 * as the client's lobby packets read them (3 table list, 59 next tables, 101 spin tournaments,
 * 37 sit and gos and tournaments, 71 filter sets).
 */
final class Lobby {

    static final class Table {
        final long id;
        final String name;
        final int mode;
        final long small;
        final long big;
        final int maxPlayers;
        final int limit;
        final List<String> seated = new ArrayList<>();

        Table(long id, String name, int mode, int limit, long small, long big, int maxPlayers) {
            this.id = id;
            this.name = name;
            this.mode = mode;
            this.small = small;
            this.big = big;
            this.maxPlayers = maxPlayers;
            this.limit = limit;
        }
    }

    /** A sit and go (seats > 0, starts when they fill) or a scheduled tournament (a start time). */
    static final class Tour {
        final long id;
        final String name;
        final int mode;
        final int seats;
        final long start;
        final List<String> registered = new ArrayList<>();

        Tour(long id, String name, int mode, int seats, long start) {
            this.id = id;
            this.name = name;
            this.mode = mode;
            this.seats = seats;
            this.start = start;
        }
    }

    final List<Table> tables = new ArrayList<>();
    final List<Tour> tours = new ArrayList<>();

    Lobby() {
        tables.add(new Table(1, "Lounge", 0, 2, 5, 10, 9));
        tables.add(new Table(2, "Terrace", 0, 0, 25, 50, 6));
        tables.add(new Table(3, "Salon", 1, 2, 1, 2, 6));
        long hour = 3600000L;
        long now = System.currentTimeMillis() / hour * hour;
        tours.add(new Tour(101, "Heads-Up Duel", 0, 2, 0));
        tours.add(new Tour(102, "Six Turbo", 0, 6, 0));
        tours.add(new Tour(103, "Cash Six", 1, 6, 0));
        tours.add(new Tour(201, "Evening Cup", 0, 0, now + 2 * hour));
        tours.add(new Tour(202, "Night Marathon", 0, 0, now + 5 * hour));
        tours.add(new Tour(203, "Sunday Major", 1, 0, now + 24 * hour));
    }

    private List<Table> ofMode(int mode) {
        List<Table> found = new ArrayList<>();
        for (Table table : tables) {
            if (table.mode == mode) found.add(table);
        }
        return found;
    }

    /** Game type as the client's GameTypeBuilder reads it: mode, limit, stakes, variant, tier. */
    private static void gameType(Wire.Writer w, Table table) {
        w.number(table.mode).number(table.limit).number(table.small).number(table.big).number(0).number(0).number(0);
    }

    /** Packet 3: the ring tables of the requested mode that pass the account's ring filter. */
    synchronized byte[] tableList(int mode, byte[] filter) {
        List<Table> found = new ArrayList<>();
        for (Table table : ofMode(mode)) {
            if (filter == null || passes(table, new Wire.Reader(filter))) found.add(table);
        }
        Wire.Writer w = new Wire.Writer().number(found.size());
        for (Table table : found) {
            w.number(0).number(table.id);
            gameType(w, table);
            w.number(0).number(0).number(0).number(table.big * 20);
            w.number(table.seated.size());
            for (String player : table.seated) {
                w.string(player).number(table.big * 100);
            }
            w.number(table.big * 100).number(table.maxPlayers).bool(false);
        }
        return w.bytes();
    }

    /**
     * A saved ring filter (code, version, then as the client's EntityCodec writes a Profile):
     * limit, no limit and omaha (pot limit has no box and passes); seats up to 2, 4, 6 and 10;
     * short, normal and deep buy-ins (tiers 1 to 3; this stand-in's tables have tier 0); empty and
     * full tables shown; the big blind range.
     */
    private static boolean passes(Table table, Wire.Reader r) {
        r.readInt();
        r.readInt();
        boolean[] limits = {r.readBool(), true, r.readBool(), r.readBool()};
        boolean[] seats = {r.readBool(), r.readBool(), r.readBool(), r.readBool()};
        r.readBool(); // short
        r.readBool(); // normal
        r.readBool(); // deep
        boolean empty = r.readBool();
        boolean full = r.readBool();
        long low = r.readLong();
        long high = r.readLong();
        int size = table.maxPlayers <= 2 ? 0 : table.maxPlayers <= 4 ? 1 : table.maxPlayers <= 6 ? 2 : 3;
        return limits[table.limit] && seats[size] && (empty || !table.seated.isEmpty())
                && (full || table.seated.size() < table.maxPlayers) && low <= table.big && table.big <= high;
    }

    /** Packet 59: the same tables as "next" entries, with a title and buy-in range. */
    synchronized byte[] nextList(int mode) {
        List<Table> found = ofMode(mode);
        Wire.Writer w = new Wire.Writer().number(found.size());
        for (Table table : found) {
            w.number(0).number(table.id).string(table.name);
            gameType(w, table);
            w.number(0).number(table.big * 20).number(table.big * 100).number(2).number(table.maxPlayers).bool(false);
        }
        return w.bytes();
    }

    /**
     * Packet 71: the blind levels of each money mode and limit (0 to 3) that the tables hold, a
     * flag, then the quick-start filters: ring, sit and go and next, play chips then real money,
     * and the spin durations with their labels.
     */
    synchronized byte[] filterSet() {
        Wire.Writer w = new Wire.Writer();
        int[][] groups = {{0, 2}, {0, 0}, {0, 1}, {0, 3}, {1, 0}, {1, 1}, {1, 2}, {1, 3}};
        for (int[] group : groups) {
            List<Table> found = new ArrayList<>();
            for (Table table : ofMode(group[0])) {
                if (table.limit == group[1]) found.add(table);
            }
            w.number(found.size());
            for (Table table : found) {
                w.number(table.small).number(table.big).number(table.big * 20);
            }
        }
        w.bool(false);
        for (int code = 7; code <= 12; code++) {
            w.number(1).number(1);
            LobbyFilters.writeDefault(w, code);
        }
        for (int code = 13; code <= 14; code++) {
            w.number(1).number(1);
            LobbyFilters.writeDefault(w, code);
            w.number(1).string("x10");
        }
        return w.bytes();
    }

    /** Packet 101: this stand-in schedules no tournaments, so the list's empty form and its text. */
    byte[] tournamentList() {
        return new Wire.Writer().number(0).bool(false).string("No tournaments are scheduled").bytes();
    }

    /**
     * Packet 37: the sit and gos or the scheduled tournaments of a money mode (the MPS list is
     * empty). An entry: id, name, satellite flag, status, players, a highlight flag, a ticket flag,
     * then a flag for a sit and go with its seats, else the start time (a space breaks its line).
     */
    synchronized byte[] roomList(int mode, boolean sitAndGo, boolean mps) {
        List<Tour> found = new ArrayList<>();
        for (Tour tour : tours) {
            if (tour.mode == mode && (tour.seats > 0) == sitAndGo && !mps) found.add(tour);
        }
        Wire.Writer w = new Wire.Writer().number(found.size());
        SimpleDateFormat format = new SimpleDateFormat("dd.MM HH:mm");
        for (Tour tour : found) {
            boolean full = sitAndGo && tour.registered.size() == tour.seats;
            w.number(tour.id).string(tour.name).bool(false).string(full ? "Running" : "Registering")
                    .number(tour.registered.size()).bool(false).bool(false).bool(sitAndGo);
            if (sitAndGo) {
                w.number(tour.seats);
            } else {
                w.string(format.format(new Date(tour.start)));
            }
        }
        return w.bytes();
    }
}
