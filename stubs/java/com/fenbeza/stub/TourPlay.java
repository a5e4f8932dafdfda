// Stand-in for the game server, which is not rebuilt: a sit and go that starts when its seats
// fill, played out at one tournament table by the ring table's hands (a scheduled tournament at
// several).
package com.fenbeza.stub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A full sit and go seats its registered players (names without an account are bots) at a table
 * whose id is kind 1 (the tournament's id, the table's), tells them with packet 44 and plays
 * hands; after every LEVEL_HANDS hands a break (23) comes before the next blind level (22) of the
 * info page's blinds. A player left without chips hears packet 72: the place, a text and, heads-up,
 * the rematch offer (answered with 82), else the place to share with a link to play it again; the
 * last player wins and hears the closing notice; a sit and go left to bots alone ends. The prizes
 * are the info page's shares of the buy-ins. A spin game (SpinPlay) plays here too: its draw is a
 * break before the first hand, and its winner takes the drawn prize; its others hear the closing
 * notice. A rebuy sit and go (Lobby.Tour.rebuys) sells rebuys through its first level and break
 * and the add-on on that break (76); a player out of chips then is offered a rebuy (77) that the
 * table waits for. A scheduled tournament started on the operator's word plays at tables of
 * MTT_SEATS that close as its players go, moving them on.
 */
public final class TourPlay {
    static final int LEVEL_HANDS = 2;
    static final int BREAK = 5;
    static final int REBUY = 15;
    /** Seats at a scheduled tournament's table. */
    static final int MTT_SEATS = 3;
    private static final long[] BIGS = {2000, 3000, 5000, 10000, 15000, 20000};
    private static final long STACK = 150000;
    static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in tournament");
        thread.setDaemon(true);
        return thread;
    });
    private static long nextTable = 9001;
    /** The last play of each sit and go, by tournament id. */
    private static final Map<Long, TourPlay> plays = new ConcurrentHashMap<>();
    /** Starting chips the operator gave, by player name. */
    private static final Map<String, Long> stacks = new ConcurrentHashMap<>();

    final long id;
    final Lobby.Tour tour;
    private final GameServer server;
    private Table table;
    private int hands;
    private int level;
    private boolean over;
    /** The end of a spin game's draw (a break before the first hand), else 0. */
    private long breakEnd;
    /** A spin game's drawn prize, all to the winner; -1 for a sit and go's shares. */
    long fund = -1;
    /** The bots that played, who take a rematch. */
    private final List<String> bots = new ArrayList<>();
    /** Rebuys bought, by player; the players that bought the add-on. */
    private final Map<String, Integer> rebought = new ConcurrentHashMap<>();
    private final List<String> addOns = new ArrayList<>();
    private boolean onBreak;
    /** The players out of chips that the rebuy offer waits for (by name, until its end), and whether the table waits. */
    private final Map<String, Long> offers = new ConcurrentHashMap<>();
    private boolean waiting;
    /** The tournament's tables, this one among them (a sit and go has one); a closed one's players moved. */
    private List<TourPlay> mates = List.of(this);
    private boolean closed;

    private TourPlay(GameServer server, Lobby.Tour tour) {
        this.server = server;
        this.tour = tour;
        this.id = tour.id;
    }

    /** The table id of the running sit and go (a tournament's first open table), or -1. */
    static long table(long tourId) {
        TourPlay play = plays.get(tourId);
        if (play == null || play.over) return -1;
        for (TourPlay mate : play.mates) if (!mate.closed) return mate.table.info.id;
        return -1;
    }

    /** The open tables of the running sit and go or tournament (none when it is not running). */
    static List<Table> tables(long tourId) {
        List<Table> tables = new ArrayList<>();
        TourPlay play = plays.get(tourId);
        if (play != null && !play.over) for (TourPlay mate : play.mates) if (!mate.closed) tables.add(mate.table);
        return tables;
    }

    /** The table of the running tournament where the player sits (else its first open table), or -1. */
    static long table(long tourId, Accounts.Account me) {
        TourPlay play = plays.get(tourId);
        if (play != null && !play.over && me != null) {
            for (TourPlay mate : play.mates) for (Table.Seat s : mate.table.seats) if (s != null && s.account == me && !mate.closed) return mate.table.info.id;
        }
        return table(tourId);
    }

    /** Starts each sit and go whose seats are full and that is not running. */
    static void startFull(GameServer server) {
        List<TourPlay> started = new ArrayList<>();
        synchronized (server.lobby) {
            for (Lobby.Tour tour : server.lobby.tours) {
                if (tour.seats == 0 || tour.registered.size() < tour.seats || table(tour.id) != -1) continue;
                if (tour.registered.stream().noneMatch(name -> server.accounts.find(name) != null)) continue; // bots alone wait
                started.add(seat(server, tour));
            }
        }
        begin(server, started);
    }

    /** The start notice (44) to the players of the tables, whose hands start soon. */
    private static void begin(GameServer server, List<TourPlay> started) {
        for (TourPlay play : started) {
            play.begin();
            synchronized (play.table) {
                play.table.later(3000);
            }
        }
    }

    /** Seats the tournament's registered players (the lobby held) at a new table. */
    static TourPlay seat(GameServer server, Lobby.Tour tour) {
        TourPlay play = new TourPlay(server, tour);
        Lobby.Table row = new Lobby.Table(nextTable++, tour.name, tour.mode, tour.limit, BIGS[0] / 2, BIGS[0], tour.seats);
        play.table = new Table(row);
        play.table.tour = play;
        for (int i = 0; i < tour.seats; i++) {
            String name = tour.registered.get(i);
            Accounts.Account account = server.accounts.find(name);
            if (account == null) play.bots.add(name);
            play.table.seats[i] = new Table.Seat(name, account, stacks.getOrDefault(name, STACK));
        }
        server.lobby.playing.put(row.id, play.table);
        plays.put(tour.id, play);
        return play;
    }

    /** Packet 44 to the table's players: the tournament starts. */
    void begin() {
        GameServer.log(tour.name + " starts at table " + table.info.id);
        for (Table.Seat s : table.seats) if (s != null) Notices.tournamentStarts(server, s.name, id, tour.name + " starts");
    }

    /**
     * A spin game's draw: a break of seconds before the first hand, while the client's flipper
     * turns to the drawn prize; then the first level's blinds (22) and the first hand.
     */
    void draw(int seconds) {
        breakEnd = System.currentTimeMillis() + seconds * 1000L;
        CLOCK.schedule(() -> {
            synchronized (table) {
                breakEnd = 0;
                send(table, 22, table.id().number(table.info.small).number(table.info.big).number(0).bytes(), null);
                table.later(1500);
            }
        }, seconds, TimeUnit.SECONDS);
    }

    /**
     * On the operator's word: the scheduled tournament starts now, its registered players dealt
     * in turn to tables of MTT_SEATS seats.
     */
    public static void startNow(GameServer server, long tourId) {
        List<TourPlay> started = new ArrayList<>();
        synchronized (server.lobby) {
            Lobby.Tour tour = null;
            for (Lobby.Tour found : server.lobby.tours) if (found.id == tourId && found.seats == 0) tour = found;
            if (tour == null || tour.registered.size() < 2 || table(tourId) != -1) return;
            tour.start = System.currentTimeMillis();
            int count = (tour.registered.size() + MTT_SEATS - 1) / MTT_SEATS;
            for (int i = 0; i < count; i++) {
                TourPlay play = new TourPlay(server, tour);
                Lobby.Table row = new Lobby.Table(nextTable++, tour.name + " " + (i + 1), tour.mode, tour.limit, BIGS[0] / 2, BIGS[0], MTT_SEATS);
                play.table = new Table(row);
                play.table.tour = play;
                play.mates = started;
                server.lobby.playing.put(row.id, play.table);
                started.add(play);
            }
            for (int i = 0; i < tour.registered.size(); i++) {
                String name = tour.registered.get(i);
                started.get(i % count).table.seats[i / count] = new Table.Seat(name, server.accounts.find(name), stacks.getOrDefault(name, STACK));
            }
            plays.put(tourId, started.get(0));
        }
        begin(server, started);
    }

    /**
     * After a hand at a scheduled tournament's table: when the players left fit at one table fewer,
     * the open table with the fewest players (unless it is in a hand) closes; each of its players
     * hears the notice (72 without a place) and the table to move to (24), and sits there (68).
     * True when this table closed.
     */
    private boolean balance(int left) {
        List<TourPlay> open = new ArrayList<>();
        for (TourPlay mate : mates) if (!mate.closed) open.add(mate);
        if (open.size() < 2 || left > MTT_SEATS * (open.size() - 1)) return false;
        TourPlay closing = this;
        for (TourPlay mate : open) if (mate.players() < closing.players()) closing = mate;
        if (closing != this && closing.table.playing) return false;
        open.remove(closing);
        closing.closed = true;
        synchronized (server.lobby) {
            server.lobby.playing.remove(closing.table.info.id);
        }
        Table from = closing.table;
        for (int i = 0; i < from.seats.length; i++) {
            Table.Seat s = from.seats[i];
            from.seats[i] = null;
            if (s == null || s.stack == 0) continue;
            for (TourPlay mate : open) {
                Table to = mate.table;
                int seat = java.util.Arrays.asList(to.seats).indexOf(null);
                if (seat == -1) continue;
                to.seats[seat] = s;
                s.status = 2;
                if (s.account != null) {
                    String text = from.info.name + " closes: you move to " + to.info.name;
                    send(from, 72, from.id().number(-1).string(text).bytes(), s.account);
                    send(from, 24, from.id().raw(to.id().bytes()).bytes(), s.account);
                }
                send(to, 68, to.id().string(s.name).number(seat).number(s.stack).number(2).number(0).number(0).bool(false).number(0).bytes(), null); // no bounty
                GameServer.log(s.name + " moves from " + from.info.name + " to " + to.info.name);
                if (!to.playing) to.later(1500);
                break;
            }
        }
        return closing == this;
    }

    /** The seats with chips. */
    private int players() {
        int count = 0;
        for (Table.Seat s : table.seats) if (s != null && s.stack > 0) count++;
        return count;
    }

    /**
     * The head of packet 4 for the table: limit, on a break (then not muted, not sitting out) or
     * the blinds, the break's seconds left; then for a seated player of a rebuy sit and go its
     * offer (state: 2 the add-on offered, 1 rebuys, 0 none; the rebuy, double rebuy and add-on
     * texts) with the rebuys left and a rebuy's price (0 once the rebuys end), else none.
     */
    void settings(Wire.Writer w, Table table, Connection c) {
        long left = breakEnd - System.currentTimeMillis();
        w.number(table.info.limit);
        if (left > 0) w.bool(true).bool(false).bool(false); else w.bool(false).number(table.info.small).number(table.info.big).number(0);
        w.number(Math.max(0, left / 1000));
        Table.Seat mine = null;
        for (Table.Seat s : table.seats) if (s != null && c.account != null && s.account == c.account) mine = s;
        if (tour.rebuys == 0 || mine == null) {
            w.bool(false);
            return;
        }
        w.bool(true).number(addOnOffered(mine.name) ? 2 : rebuying() ? 1 : 0).string(offer(1)).string(offer(2)).string("ADD-ON\n" + offer(1));
        w.bool(true).number(rebuysLeft(mine.name)).number(rebuying() ? tour.buyIn : 0);
    }

    /** Rebuys sell through the first level and its break. */
    private boolean rebuying() {
        return tour.rebuys > 0 && level == 0 && !over;
    }

    private int rebuysLeft(String name) {
        return tour.rebuys - rebought.getOrDefault(name, 0);
    }

    /** The add-on sells once to each player on the first break. */
    private boolean addOnOffered(String name) {
        return rebuying() && onBreak && !addOns.contains(name);
    }

    /** A buy's text: its price for its chips. */
    private String offer(int count) {
        return Tournaments.amount(tour.mode, tour.buyIn * count) + " for " + Tournaments.amount(0, STACK * count);
    }

    /**
     * After a hand (the table held): the busted seats hear their place and leave; the last one
     * wins; a level's last hand brings a break and the next blinds. True when the table waits.
     */
    boolean handEnded(Table t) {
        if (waitsForRebuys(t)) return true;
        int left = 0;
        for (TourPlay mate : mates) for (Table.Seat s : mate.table.seats) if (s != null && s.stack > 0) left++;
        for (Table.Seat s : t.seats) if (s != null && s.stack == 0) finish(t, s, left + 1);
        if (left <= 1) for (Table.Seat s : t.seats) if (s != null && s.stack > 0) finish(t, s, 1);
        for (int i = 0; i < t.seats.length; i++) {
            if (t.seats[i] == null || t.seats[i].stack > 0) continue;
            t.seats[i] = null;
            send(t, 17, t.id().number(i).bytes(), null);
        }
        boolean players = false;
        for (TourPlay mate : mates) for (Table.Seat s : mate.table.seats) if (s != null && s.account != null) players = true;
        if (left <= 1 || !players && fund < 0) { // won, or a sit and go left to bots alone: it ends
            synchronized (server.lobby) {
                for (TourPlay mate : mates) {
                    mate.over = true;
                    server.lobby.playing.remove(mate.table.info.id);
                }
                tour.registered.clear();
            }
            return true;
        }
        if (balance(left)) return true;
        if (++hands % LEVEL_HANDS != 0 || level == BIGS.length - 1) return false;
        send(t, 23, t.id().number(BREAK).bytes(), null);
        onBreak = true;
        for (Table.Seat s : t.seats) if (s != null && s.account != null && addOnOffered(s.name)) send(t, 78, t.id().number(2).bytes(), s.account);
        CLOCK.schedule(() -> {
            synchronized (t) {
                onBreak = false;
                level++;
                t.info.big = BIGS[level];
                t.info.small = BIGS[level] / 2;
                send(t, 22, t.id().number(t.info.small).number(t.info.big).number(0).bytes(), null);
                t.later(1500);
            }
        }, BREAK, TimeUnit.SECONDS);
        return true;
    }

    /**
     * Packet 75: a tournament's id; while it plays, its id, name, the stage text (level and
     * blinds) and the place text of the asking player (by stack, or its finished place), else none.
     */
    static byte[] stage(long tourId, Accounts.Account me) {
        TourPlay play = plays.get(tourId);
        if (play == null || play.over) return new Wire.Writer().bool(false).bytes();
        for (TourPlay mate : play.mates) for (Table.Seat s : mate.table.seats) if (s != null && s.account == me) play = mate;
        synchronized (play.table) {
            Table t = play.table;
            int players = 0;
            int place = 1;
            long mine = -1;
            for (Table.Seat s : t.seats) if (s != null && s.account == me) mine = s.stack;
            for (Table.Seat s : t.seats) {
                if (s == null) continue;
                players++;
                if (s.stack > mine) place++;
            }
            String placeText = mine == -1 ? "You are out" : "Place " + place + " of " + players;
            return new Wire.Writer().bool(true).number(tourId).string(play.tour.name)
                    .string("Level " + (play.level + 1) + ": blinds " + t.info.small / 100 + "/" + t.info.big / 100)
                    .string(placeText).bytes();
        }
    }

    /** Packet 72 to the player of the seat: the place, its text and prize; heads-up the rematch offer. */
    private void finish(Table t, Table.Seat s, int place) {
        long prize = fund >= 0 ? (place == 1 ? fund : 0) : place <= 3 ? (tour.buyIn - tour.bounty) * tour.seats * new int[] {50, 30, 20}[place - 1] / 100 : 0;
        if (s.account == null) return;
        if (tour.mode == 0) s.account.chips += prize; else s.account.cash += prize;
        String text = place == 1 ? "You won " + tour.name : "You finished " + tour.name + " in place " + place;
        Wire.Writer w = t.id().number(place).string(text).bool(true);
        if (tour.seats == 2) {
            String opponent = "";
            for (Table.Seat other : t.seats) if (other != null && other != s) opponent = other.name;
            w.bool(true).number(Table.LONG_TURN).string(s.name).string("Prize: " + Tournaments.amount(tour.mode, prize)).string(opponent).number(0);
        } else if (place > 1 && fund < 0) {
            // out while the others play on: the place to share, the table to watch, the link to play it again
            w = t.id().number(place).string(text + "\n[u]Play " + tour.name + " again[/u]").bool(false).bool(true).number(tour.id);
        } else { // the closing notice, locked when the account cannot pay the buy-in again
            w.bool(false).string(text).bool((tour.mode == 0 ? s.account.chips : s.account.cash) < tour.buyIn);
        }
        GameServer.log(s.name + " finished " + tour.name + " in place " + place);
        send(t, 72, w.bytes(), s.account);
    }

    /** To the table's watchers, or only to the account's connections. */
    private static void send(Table t, int type, byte[] payload, Accounts.Account only) {
        for (Connection c : new ArrayList<>(t.watchers)) {
            if (only != null && c.account != only) continue;
            try {
                c.send(type, payload);
            } catch (IOException e) {
                t.watchers.remove(c);
            }
        }
    }

    /**
     * Packet 82: the tournament's id and the player's answer to the rematch. Yes registers the
     * player again with the buy-in (the bots that played take it too, and the full sit and go
     * starts); the reply is the id, the answer and done, or a reason and no lock.
     */
    static void rematch(Connection c, Wire.Reader r, GameServer server) throws IOException {
        long tourId = r.readLong();
        boolean yes = r.readBool();
        TourPlay play = plays.get(tourId);
        Accounts.Account me = c.account;
        Wire.Writer w = new Wire.Writer().number(tourId).bool(yes);
        String refused = null;
        synchronized (server.lobby) {
            if (play == null || !play.over || me == null) {
                refused = "The rematch is over";
            } else if (yes && (play.tour.mode == 0 ? me.chips : me.cash) < play.tour.buyIn) {
                refused = "Your balance is short of the buy-in";
            } else if (yes && !play.tour.registered.contains(me.name)) {
                if (play.tour.mode == 0) me.chips -= play.tour.buyIn; else me.cash -= play.tour.buyIn;
                play.tour.registered.add(me.name);
                for (String bot : play.bots) if (!play.tour.registered.contains(bot)) play.tour.registered.add(bot);
            }
        }
        c.send(82, refused == null ? w.bool(true).bytes() : w.bool(false).string(refused).bool(false).bytes());
        // a no ends the offer: packet 84 (the tournament, the text) closes it
        if (!yes && refused == null) c.send(84, new Wire.Writer().number(tourId).string("You declined the rematch").bytes());
        if (yes && refused == null) startFull(server);
    }

    /**
     * Packet 76: the table and what to buy (0 a rebuy, 2 a double rebuy, 1 the add-on). The
     * buyer's price goes from the account and its chips onto the seat; the reply: done, the
     * rebuys left, the chips, the seat, a rebuy's price as packet 4 gives it and a 0, else not done,
     * a deposit flag and the reason. The others hear 80 (seat, chips, what), the buyer of the
     * add-on 78 with state 0 (no offer).
     */
    static void buy(Connection c, Wire.Reader r, GameServer server) throws IOException {
        Table t = Table.named(server.lobby, r);
        int what = r.readInt();
        TourPlay play = t == null ? null : t.tour;
        if (play == null) return;
        synchronized (t) {
            int seat = -1;
            for (int i = 0; i < t.seats.length; i++) if (t.seats[i] != null && c.account != null && t.seats[i].account == c.account) seat = i;
            Accounts.Account me = c.account;
            int count = what == 2 ? 2 : 1;
            long price = play.tour.buyIn * count;
            String refused = null;
            if (seat == -1) refused = "You do not play at this table";
            else if (what == 1 ? !play.addOnOffered(me.name) : !play.rebuying()) refused = what == 1 ? "The add-on is not on offer" : "The rebuys are over";
            else if (what != 1 && play.rebuysLeft(me.name) < count) refused = "You have no rebuys left";
            boolean poor = refused == null && (play.tour.mode == 0 ? me.chips : me.cash) < price;
            if (poor) refused = "Your balance is short of " + Tournaments.amount(play.tour.mode, price);
            if (refused != null) {
                c.send(76, t.id().bool(false).bool(false).bool(poor).string(refused).bytes());
                return;
            }
            if (play.tour.mode == 0) me.chips -= price; else me.cash -= price;
            if (what == 1) play.addOns.add(me.name); else play.rebought.merge(me.name, count, Integer::sum);
            t.seats[seat].stack += STACK * count;
            boolean answered = play.offers.remove(me.name) != null;
            GameServer.log(me.name + (what == 1 ? " bought the add-on of " : " rebought " + count + "x in ") + play.tour.name);
            c.send(76, t.id().bool(true).number(play.rebuysLeft(me.name)).number(STACK * count).number(seat)
                    .number(play.rebuying() ? play.tour.buyIn : 0).number(0).bytes());
            if (what == 1) c.send(78, t.id().number(0).bytes());
            for (Connection other : new ArrayList<>(t.watchers)) {
                if (other != c) other.send(80, t.id().number(seat).number(STACK * count).number(what).bytes());
            }
            if (answered) play.resume(t);
        }
    }

    /**
     * After the winners (the table held): each player left without chips who may still rebuy hears
     * packet 77: the offer's seconds and seconds left, whether it is the player's own (then a rebuy
     * and a double rebuy on offer), and the seats of all who are offered one.
     */
    void settled(Table t) {
        List<Integer> seats = new ArrayList<>();
        for (int i = 0; i < t.seats.length; i++) {
            Table.Seat s = t.seats[i];
            if (s == null || s.stack > 0 || s.account == null || !rebuying() || rebuysLeft(s.name) == 0) continue;
            offers.put(s.name, System.currentTimeMillis() + REBUY * 1000L);
            seats.add(i);
        }
        if (seats.isEmpty()) return;
        for (Connection c : new ArrayList<>(t.watchers)) {
            String mine = c.account != null && offers.containsKey(c.account.name) ? c.account.name : null;
            Wire.Writer w = t.id().number(REBUY).number(REBUY).bool(mine != null);
            if (mine != null) w.bool(true).bool(rebuysLeft(mine) >= 2);
            w.number(seats.size());
            for (int seat : seats) w.number(seat);
            try {
                c.send(77, w.bytes());
            } catch (IOException e) {
                t.watchers.remove(c);
            }
        }
    }

    /** True while a rebuy offer lasts for a seat without chips: the table goes on when it ends or all answered. */
    private boolean waitsForRebuys(Table t) {
        offers.values().removeIf(end -> end < System.currentTimeMillis());
        for (Table.Seat s : t.seats) if (s != null && s.stack > 0) offers.remove(s.name);
        if (offers.isEmpty()) return false;
        if (!waiting) CLOCK.schedule(() -> resume(t), REBUY * 1000L + 100, TimeUnit.MILLISECONDS);
        waiting = true;
        return true;
    }

    /** The table goes on after the rebuy offers: at their end, or once none is left. */
    private void resume(Table t) {
        synchronized (t) {
            offers.values().removeIf(end -> end < System.currentTimeMillis());
            if (!waiting || !offers.isEmpty()) return;
            waiting = false;
            if (!handEnded(t)) t.later(1500);
        }
    }

    /** Packet 79: the table; the player without chips declines the rebuy and finishes the tournament. */
    static void decline(Connection c, Wire.Reader r, GameServer server) {
        Table t = Table.named(server.lobby, r);
        if (t == null || t.tour == null || c.account == null) return;
        synchronized (t) {
            t.tour.offers.remove(c.account.name);
            t.tour.resume(t);
        }
    }

    /** On the operator's word: the named player sits down with these chips, not the starting stack (0: out of chips at once). */
    public static void startingChips(String name, long chips) {
        stacks.put(name, chips);
    }
}
