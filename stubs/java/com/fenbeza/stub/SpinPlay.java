// Stand-in for the game server, which is not rebuilt: a spin game that starts when its three
// seats fill, draws its prize and plays out at a sit-and-go table (TourPlay).
package com.fenbeza.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * A full spin game (its tournament has the spin's id) takes its three registered players to a
 * table and draws a multiple of the buy-in, up to the spin's top prize; the draw runs as a break
 * before the first hand, and the winner takes the prize. Packet 74 tells its players the running
 * game: the prizes it could draw, the drawn one, and the table; others get the game to watch, the
 * one with the highest prize, which packet 101 features.
 */
public final class SpinPlay {
    static final int SEATS = 3;
    /** Seconds of the draw: the client's flipper turns in the last eight. */
    static final int DRAW = 10;
    /** The multiples of the buy-in a spin may draw, and how many draws in a thousand take each. */
    private static final long[] TIMES = {2, 3, 5, 10, 100, 1000};
    private static final int[] CHANCES = {600, 250, 100, 40, 9, 1};
    private static final Random RANDOM = new Random();
    /** The spin tickets each account holds (a spin's id per ticket), by name. */
    private static final Map<String, List<Long>> tickets = new ConcurrentHashMap<>();
    /** The registrations (name, spin id) that a ticket paid. */
    private static final java.util.Set<List<Object>> paidByTicket = ConcurrentHashMap.newKeySet();
    /** The last game of each player, by name (games of one spin run side by side). */
    private static final Map<String, SpinPlay> games = new ConcurrentHashMap<>();

    private final Lobby.Tour tour;
    private final List<String> prizes = new ArrayList<>();
    private int drawn;
    private long start;
    private long table;

    private SpinPlay(Lobby.Spin spin) {
        tour = new Lobby.Tour(spin.id, "Spin " + spin.prize, spin.mode, SEATS, 0);
        tour.buyIn = spin.buyIn;
    }

    /** Seconds from the last seat's registration to the start: its players see the full game first. */
    static final int START = 2;

    /** After START seconds, starts each spin game whose seats are full and whose players are not all bots. */
    static void startFull(GameServer server) {
        TourPlay.CLOCK.schedule(() -> start(server), START, TimeUnit.SECONDS);
    }

    private static void start(GameServer server) {
        List<TourPlay> started = new ArrayList<>();
        synchronized (server.lobby) {
            for (Lobby.Spin spin : server.lobby.spins) {
                List<String> players = spin.registered.subList(0, Math.min(SEATS, spin.registered.size()));
                if (players.size() < SEATS) continue;
                if (players.stream().noneMatch(name -> server.accounts.find(name) != null)) continue; // bots alone wait
                SpinPlay game = new SpinPlay(spin);
                game.tour.registered.addAll(players);
                players.clear();
                game.draw(spin);
                TourPlay play = TourPlay.seat(server, game.tour);
                play.fund = spin.buyIn * TIMES[game.drawn];
                play.draw(DRAW);
                game.table = TourPlay.table(spin.id);
                for (String name : game.tour.registered) {
                    games.put(name, game);
                    paidByTicket.remove(List.of(name, spin.id));
                }
                started.add(play);
            }
        }
        for (TourPlay play : started) play.begin();
    }

    /** The prizes up to the spin's top one (the digits of its lobby text), and the one drawn. */
    private void draw(Lobby.Spin spin) {
        long top = Long.parseLong(spin.prize.replaceAll("\\D", "")) * 100 / spin.buyIn;
        int roll = RANDOM.nextInt(1000);
        int chances = 0;
        for (int i = 0; i < TIMES.length && TIMES[i] <= top; i++) {
            prizes.add(amount(spin.mode, spin.buyIn * TIMES[i]));
            chances += CHANCES[i];
            if (roll >= chances - CHANCES[i] && roll < chances) drawn = i;
        }
        start = System.currentTimeMillis() + DRAW * 1000L;
    }

    /** An amount in whole units, with a dollar for real money: "1,000", "$10". */
    private static String amount(int mode, long cents) {
        String value = String.format(java.util.Locale.US, "%,d", cents / 100);
        return mode == 1 ? "$" + value : value;
    }

    /** The running game of the spin that name plays in (its players leave the list at its end), or null. */
    static SpinPlay playing(long spinId, String name) {
        SpinPlay game = games.get(name);
        return game != null && game.tour.id == spinId && game.tour.registered.contains(name) ? game : null;
    }

    /** The game's table id. */
    long table() {
        return table;
    }

    /**
     * Packet 74's running game: running, the seconds to its first hand, the prizes (each a text),
     * the drawn one, the description, how many prizes and the drawn one's number.
     */
    void running(Wire.Writer w) {
        w.bool(true).number(Math.max(0, (start - System.currentTimeMillis()) / 1000)).number(prizes.size());
        for (String prize : prizes) w.bool(true).string(prize);
        w.bool(true).string(prizes.get(drawn)).string("Prize " + prizes.get(drawn) + "[br]The winner takes it all")
                .number(prizes.size()).number(drawn + 1);
    }

    /** The spin ids of name's tickets (packet 101 flags their tiles). */
    static List<Long> tickets(Accounts.Account me) {
        return me == null ? List.of() : tickets.getOrDefault(me.name, List.of());
    }

    /** Registration (102): a ticket of name for the spin pays the buy-in; false when name holds none. */
    static boolean useTicket(String name, long spinId) {
        List<Long> held = tickets.get(name);
        if (held == null || !held.remove(spinId)) return false;
        paidByTicket.add(List.of(name, spinId));
        return true;
    }

    /** Unregistration (103): a ticket that paid the registration goes back to name; false when chips paid it. */
    static boolean returnTicket(String name, long spinId) {
        if (!paidByTicket.remove(List.of(name, spinId))) return false;
        give(name, spinId);
        return true;
    }

    /** On the operator's word: name gets a ticket for the spin game. */
    public static void give(String name, long spinId) {
        tickets.computeIfAbsent(name, n -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(spinId);
    }

    /** On the operator's word: name (a bot without an account, or an account) registers in the spin game; a full one starts. */
    public static void seat(GameServer server, long spinId, String name) {
        synchronized (server.lobby) {
            for (Lobby.Spin spin : server.lobby.spins) if (spin.id == spinId) spin.registered.add(name);
        }
        startFull(server);
    }

    /** A higher drawn prize than the other game's, or the same at a later table. */
    private boolean above(SpinPlay other) {
        long prize = tour.buyIn * TIMES[drawn];
        long otherPrize = other.tour.buyIn * TIMES[other.drawn];
        return prize > otherPrize || prize == otherPrize && table > other.table;
    }

    /** The running game of the spin to watch: the one with the highest drawn prize, or null. */
    static SpinPlay watched(long spinId) {
        SpinPlay best = null;
        for (SpinPlay game : games.values()) {
            if (game.tour.id != spinId || game.tour.registered.isEmpty()) continue;
            if (best == null || game.above(best)) best = game;
        }
        return best;
    }

    /** The end of packet 101: the featured game, the money mode's spin with a game to watch (id, buy-in, no ticket icon, drawn prize), or none. */
    static Wire.Writer featured(Wire.Writer w, int mode) {
        SpinPlay best = null;
        for (SpinPlay game : games.values()) {
            SpinPlay watched = game.tour.mode == mode ? watched(game.tour.id) : null;
            if (watched != null && (best == null || watched.above(best))) best = watched;
        }
        if (best == null) return w.bool(false);
        return w.bool(true).number(best.tour.id).number(best.tour.buyIn).bool(false).string(best.prizes.get(best.drawn));
    }
}
