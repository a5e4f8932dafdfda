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
        long small; // a sit and go's table raises its blinds
        long big;
        final int maxPlayers;
        final int limit;
        final List<String> seated = new ArrayList<>();
        /** Buy-in kind: 0 none, 1 short, 2 normal, 3 deep stacks. */
        int tier;

        Table(long id, String name, int mode, int limit, long small, long big, int maxPlayers) {
            this.id = id;
            this.name = name;
            this.mode = mode;
            this.small = small;
            this.big = big;
            this.maxPlayers = maxPlayers;
            this.limit = limit;
        }

        /** The most a player buys in for: a hundred big blinds. */
        long maxBuyIn() {
            return big * 100;
        }
    }

    /** A sit and go (seats > 0, starts when they fill) or a scheduled tournament (a start time). */
    static final class Tour {
        final long id;
        final String name;
        final int mode;
        final int seats;
        long start;
        final List<String> registered = new ArrayList<>();
        /**
         * What the filters look at: limit (0 limit, 1 pot limit, 2 no limit, 3 omaha), buy-in,
         * speed (0 normal, 1 turbo, 2 hyper, 3 all-in shoot-out) and kind, in the order of the
         * filter's boxes (sit and go: normal, knockout, shoot-out, double or nothing, satellite;
         * tournament: normal, rebuy, knockout, shoot-out, satellite).
         */
        int limit = 2;
        long buyIn;
        int speed;
        int kind;
        /** Rebuys each player may buy in the first level (a sit and go's table plays them, TourPlay); 0 none. */
        int rebuys;
        /** A knockout's bounty on each player's head, out of the buy-in (Knockouts); 0 none. */
        long bounty;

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
    /** The tables that players joined, by id (Table). */
    final java.util.Map<Long, com.fenbeza.stub.Table> playing = new java.util.HashMap<>();

    Lobby() {
        // play-chip stakes are whole chips (hundreds of hundredths), as the client's raise bar takes them
        tables.add(new Table(1, "Lounge", 0, 2, 100, 200, 10));
        tables.add(new Table(2, "Terrace", 0, 0, 500, 1000, 6));
        tables.add(new Table(3, "Salon", 1, 2, 1, 2, 6));
        long hour = 3600000L;
        long now = System.currentTimeMillis() / hour * hour;
        tours.add(new Tour(101, "Heads-Up Duel", 0, 2, 0));
        tours.add(new Tour(102, "Six Turbo", 0, 6, 0));
        tours.add(new Tour(103, "Cash Six", 1, 6, 0));
        tours.add(new Tour(201, "Evening Cup", 0, 0, now + 2 * hour));
        tours.add(new Tour(202, "Night Marathon", 0, 0, now + 5 * hour));
        tours.add(new Tour(203, "Sunday Major", 1, 0, now + 24 * hour));
        Table deep = new Table(4, "Harbour", 1, 2, 5, 10, 6);
        deep.tier = 3;
        tables.add(deep);
        tours.get(1).speed = 1;
        tours.get(1).buyIn = 500;
        Tour duel = new Tour(104, "Turbo Duel", 0, 2, 0);
        duel.speed = 1;
        duel.buyIn = 500;
        tours.add(duel);
        tours.get(4).kind = 2;
        mps.add(new Tour(301, "Points Race", 1, 0, now + 3 * hour));
        mps.add(new Tour(302, "Points Final", 1, 0, now + 6 * hour));
        mps.get(1).buyIn = 500;
        Tour satellite = new Tour(204, "Major Satellite", 1, 0, now + 4 * hour);
        satellite.kind = 4;
        tours.add(satellite);
        Tour rebuy = new Tour(105, "Rebuy Trio", 0, 3, 0);
        rebuy.buyIn = 500;
        rebuy.rebuys = 2;
        tours.add(rebuy);
        Tour rebuySix = new Tour(106, "Rebuy Six", 0, 6, 0);
        rebuySix.buyIn = 1000;
        rebuySix.rebuys = 1;
        tours.add(rebuySix);
        Tour hyper = new Tour(107, "Hyper Duel", 0, 2, 0);
        hyper.speed = 2;
        hyper.buyIn = 500;
        tours.add(hyper);
        tours.add(new Tour(205, "Table Hopper", 0, 0, now + 3 * hour));
        Tour knockout = new Tour(108, "Knockout Duel", 0, 2, 0);
        knockout.kind = 1;
        knockout.buyIn = 500;
        knockout.bounty = 100;
        tours.add(knockout);
        spins.add(new Spin(401, 0, 100, "up to 1,000"));
        spins.add(new Spin(402, 0, 1000, "up to 10,000"));
        spins.add(new Spin(403, 1, 100, "up to $10"));
        spins.add(new Spin(404, 0, 200, "up to 2,000"));
    }

    /** MPS tournaments: one list for both money modes. */
    final List<Tour> mps = new ArrayList<>();
    final List<Spin> spins = new ArrayList<>();

    /** A spin game: three seats, a buy-in and the prize it may draw. */
    static final class Spin {
        final long id;
        final int mode;
        final long buyIn;
        final String prize;
        final List<String> registered = new ArrayList<>();

        Spin(long id, int mode, long buyIn, String prize) {
            this.id = id;
            this.mode = mode;
            this.buyIn = buyIn;
            this.prize = prize;
        }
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
        w.number(table.mode).number(table.limit).number(table.small).number(table.big).number(0).number(0).number(table.tier);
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
     * short, normal and deep buy-ins (tiers 1 to 3; tier 0 has no box and passes); empty and
     * full tables shown; the big blind range.
     */
    private static boolean passes(Table table, Wire.Reader r) {
        r.readInt();
        r.readInt();
        boolean[] limits = {r.readBool(), true, r.readBool(), r.readBool()};
        boolean[] seats = {r.readBool(), r.readBool(), r.readBool(), r.readBool()};
        boolean[] tiers = {true, r.readBool(), r.readBool(), r.readBool()}; // none, short, normal, deep
        boolean empty = r.readBool();
        boolean full = r.readBool();
        long low = r.readLong();
        long high = r.readLong();
        int size = table.maxPlayers <= 2 ? 0 : table.maxPlayers <= 4 ? 1 : table.maxPlayers <= 6 ? 2 : 3;
        return limits[table.limit] && seats[size] && tiers[table.tier] && (empty || !table.seated.isEmpty())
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
        w.bool(!mps.isEmpty()); // the MPS tab shows
        for (int code = 7; code <= 12; code++) {
            List<byte[]> entries = quickEntries(code);
            w.number(entries.size());
            for (byte[] entry : entries) w.number(1).raw(entry);
        }
        for (int code = 13; code <= 14; code++) {
            List<byte[]> entries = quickEntries(code);
            w.number(entries.size());
            for (int i = 0; i < entries.size(); i++) {
                w.number(1).raw(entries.get(i)).number(1).string(prizes(code - 13).get(i));
            }
        }
        return w.bytes();
    }

    /**
     * The quick-start choices that the games of a money mode give, one for each distinct one: the
     * ring tables (codes 7 and 8: limit, seats, buy-in, small and big blind), the sit and gos with
     * a buy-in (9 and 10: limit, kind, buy-in, speed, seats), the next tables (11 and 12: limit,
     * seats, buy-in) and the spin games (13 and 14: a buy-in). A ring or next table's buy-in is
     * its most.
     */
    synchronized List<List<Long>> quickChoices(int code) {
        List<List<Long>> choices = new ArrayList<>();
        List<List<Long>> found = new ArrayList<>();
        if (code == 7 || code == 8 || code == 11 || code == 12) {
            for (Table table : ofMode((code - 7) % 2)) {
                found.add(code < 11 ? List.of((long) table.limit, (long) table.maxPlayers, table.maxBuyIn(), table.small, table.big)
                        : List.of((long) table.limit, (long) table.maxPlayers, table.maxBuyIn()));
            }
        } else if (code == 9 || code == 10) {
            for (Tour tour : tours) {
                if (tour.mode == code - 9 && tour.seats > 0 && tour.kind != 4 && tour.buyIn > 0) found.add(quickSitAndGo(tour));
            }
        } else if (code == 13 || code == 14) {
            for (Spin spin : spins) {
                if (spin.mode == code - 13) found.add(List.of(spin.buyIn));
            }
        }
        for (List<Long> values : found) {
            if (!choices.contains(values)) choices.add(values);
        }
        return choices;
    }

    /** The quick-start choices of the code, each written as its fields. */
    synchronized List<byte[]> quickEntries(int code) {
        List<byte[]> entries = new ArrayList<>();
        for (List<Long> values : quickChoices(code)) {
            Wire.Writer w = new Wire.Writer();
            for (long value : values) w.number(value);
            entries.add(w.bytes());
        }
        return entries;
    }

    private synchronized List<String> prizes(int mode) {
        List<String> prizes = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        for (Spin spin : spins) {
            if (spin.mode == mode && !seen.contains(spin.buyIn)) {
                seen.add(spin.buyIn);
                prizes.add(spin.prize);
            }
        }
        return prizes;
    }

    /** A sit and go as a quick filter: limit, kind (normal 0, knockout 2, shoot-out 3, double or nothing 4), buy-in, speed, seats. */
    static List<Long> quickSitAndGo(Tour tour) {
        return List.of((long) tour.limit, (long) (tour.kind == 0 ? 0 : tour.kind + 1), tour.buyIn, (long) tour.speed, (long) tour.seats);
    }

    /**
     * Packet 101: the money mode, then the spin games of that mode (a flag that registration is
     * open, so no closed title; each: schedule id, buy-in, ticket icon, prize, ticket - both set
     * when the account holds a ticket for it -, promo; the featured game, SpinPlay), or the list's
     * empty form and its text.
     */
    synchronized byte[] tournamentList(int mode, List<Long> tickets) {
        List<Spin> found = new ArrayList<>();
        for (Spin spin : spins) {
            if (spin.mode == mode) found.add(spin);
        }
        Wire.Writer w = new Wire.Writer().number(mode);
        if (found.isEmpty()) return w.bool(false).string("No tournaments are scheduled").bytes();
        w.bool(true).bool(true).number(found.size());
        for (Spin spin : found) {
            boolean ticket = tickets.contains(spin.id); // the account holds a ticket for it
            w.number(spin.id).number(spin.buyIn).bool(ticket).string(spin.prize).bool(ticket).bool(false);
        }
        return SpinPlay.featured(w, mode).bytes();
    }

    /**
     * Packet 37: the sit and gos or the scheduled tournaments of a money mode, or the MPS
     * tournaments, that pass the account's saved filter (null: all). An entry: id, name, satellite flag, status, players, a highlight flag, a ticket flag,
     * then a flag for a sit and go with its seats, else the start time (a space breaks its line).
     */
    synchronized byte[] roomList(int mode, boolean sitAndGo, boolean mps, byte[] filter) {
        List<Tour> found = new ArrayList<>();
        for (Tour tour : mps ? this.mps : tours) {
            if ((mps || tour.mode == mode && (tour.seats > 0) == sitAndGo)
                    && (filter == null || passes(tour, sitAndGo, new Wire.Reader(filter)))) found.add(tour);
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

    /**
     * A saved sit-and-go filter (code, version, 22 flags: limit, no limit, omaha; buy-ins free, low,
     * mid, high; seats up to 2, 4, 6, 10; the four speeds; the five kinds; running and completed
     * shown) or tournament filter (16 flags: the game types, the buy-ins, the five kinds, then
     * announced, registering, running and completed shown).
     */
    private static boolean passes(Tour tour, boolean sitAndGo, Wire.Reader r) {
        r.readInt();
        r.readInt();
        boolean[] limits = {r.readBool(), true, r.readBool(), r.readBool()};
        boolean[] buyIns = {r.readBool(), r.readBool(), r.readBool(), r.readBool()};
        int buyIn = tour.buyIn == 0 ? 0 : tour.buyIn < 1000 ? 1 : tour.buyIn < 10000 ? 2 : 3;
        boolean pass = limits[tour.limit] && buyIns[buyIn];
        if (sitAndGo) {
            boolean[] seats = {r.readBool(), r.readBool(), r.readBool(), r.readBool()};
            boolean[] speeds = {r.readBool(), r.readBool(), r.readBool(), r.readBool()};
            boolean[] kinds = {r.readBool(), r.readBool(), r.readBool(), r.readBool(), r.readBool()};
            boolean running = r.readBool();
            int size = tour.seats <= 2 ? 0 : tour.seats <= 4 ? 1 : tour.seats <= 6 ? 2 : 3;
            return pass && seats[size] && speeds[tour.speed] && kinds[tour.kind]
                    && (running || tour.registered.size() < tour.seats);
        }
        boolean[] kinds = {r.readBool(), r.readBool(), r.readBool(), r.readBool(), r.readBool()};
        r.readBool(); // announced
        boolean registering = r.readBool();
        boolean running = r.readBool();
        return pass && kinds[tour.kind] && (tour.start > System.currentTimeMillis() ? registering : running);
    }
}
