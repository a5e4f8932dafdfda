// Stand-in for the game server, which is not rebuilt: what the lobby's taps ask of it - a
// tournament's info, the quick-start sit and go and spin game, a spin registration.
package com.fenbeza.stub;

/**
 * Answers from the lobby's sit and gos, tournaments and spin games (a spin game's tournament has
 * the spin's id), written as the client's packet readers take them.
 */
final class LobbyPlay {
    /** The players waiting at each next table's pool, by the table's id. */
    private static final java.util.Map<Long, java.util.Set<String>> POOLS = new java.util.HashMap<>();

    /**
     * Packet 74: found, id, then name, state, a spin flag and the money mode; a spin game: buy-in, table
     * and tournament seats, players, the running game of the player (SpinPlay) or else the one to
     * watch or none, registered (then its timer: shown, time - the running game's table -,
     * seconds, text, place) and the watched table; else a sit-and-go flag (else the start and the server's now), then the
     * registration and pages (Tournaments).
     */
    static byte[] tourInfo(Lobby lobby, long id, Accounts.Account me) {
        synchronized (lobby) {
            String name = me == null ? "" : me.name;
            for (Lobby.Spin spin : lobby.spins) {
                if (spin.id != id) continue;
                SpinPlay game = SpinPlay.playing(id, name); // a running game shows its draw and table
                boolean registered = spin.registered.contains(name) || game != null;
                SpinPlay watched = registered ? null : SpinPlay.watched(id); // else the one to watch
                Wire.Writer w = new Wire.Writer().bool(true).number(id).string("Spin " + spin.prize)
                        .string("Registering").bool(true).number(spin.mode).number(spin.buyIn).number(3).number(3)
                        .number(game != null ? SpinPlay.SEATS : spin.registered.size());
                if (game != null) game.running(w); else if (watched != null) watched.running(w); else w.bool(false);
                w.bool(registered);
                if (registered) w.bool(true).number(game != null ? game.table() : 0).number(0).string("").number(0);
                return w.number(watched != null ? watched.table() : 0).bytes();
            }
            for (Lobby.Tour tour : all(lobby)) {
                if (tour.id != id) continue;
                boolean sitAndGo = tour.seats > 0;
                Wire.Writer w = new Wire.Writer().bool(true).number(id).string(tour.name).string(TourPlay.table(id) != -1 ? "Running" : "Registering")
                        .bool(false).number(tour.mode).bool(sitAndGo);
                if (!sitAndGo) w.number(tour.start).number(System.currentTimeMillis());
                return Tournaments.rest(w, lobby, tour, me);
            }
        }
        return new Wire.Writer().bool(false).number(id).bytes();
    }

    private static java.util.List<Lobby.Tour> all(Lobby lobby) {
        java.util.List<Lobby.Tour> tours = new java.util.ArrayList<>(lobby.tours);
        tours.addAll(lobby.mps);
        return tours;
    }

    /**
     * Packet 96 (a flag that asks for real money): the first open sit and go of the money mode
     * that the account's saved quick filter (code 9 + mode: limit, kind, buy-in, speed, seats)
     * names, else the mode's first quick choice (the filter packet 88 hands the client), else any
     * open one; 0 for none.
     */
    static byte[] quickSitAndGo(Lobby lobby, Wire.Reader request, Accounts.Account me) {
        int mode = request.readBool() ? 1 : 0;
        byte[] saved = LobbyFilters.saved(me, 9 + mode);
        synchronized (lobby) {
            java.util.List<java.util.List<Long>> choices = lobby.quickChoices(9 + mode);
            java.util.List<Long> wanted = saved != null ? quickFilter(saved) : choices.isEmpty() ? null : choices.get(0);
            for (Lobby.Tour tour : lobby.tours) {
                if (tour.mode != mode || tour.seats == 0 || tour.registered.size() >= tour.seats) continue;
                if (wanted == null || Lobby.quickSitAndGo(tour).equals(wanted)) {
                    return new Wire.Writer().number(tour.id).bytes();
                }
            }
        }
        return new Wire.Writer().number(0).bytes();
    }

    /** The five values of a saved quick sit-and-go filter, past its code and version. */
    private static java.util.List<Long> quickFilter(byte[] saved) {
        Wire.Reader r = new Wire.Reader(saved);
        r.readInt();
        r.readInt();
        java.util.List<Long> values = new java.util.ArrayList<>();
        for (int i = 0; i < 5; i++) values.add(r.readLong());
        return values;
    }

    /**
     * Packet 104 (a flag that asks for real money): the spin game of the money mode whose buy-in
     * the account's saved quick spin filter (code 13 + mode) names, else the mode's first; 0 for
     * none.
     */
    static byte[] quickSpin(Lobby lobby, Wire.Reader request, Accounts.Account me) {
        int mode = request.readBool() ? 1 : 0;
        byte[] saved = LobbyFilters.saved(me, 13 + mode);
        long buyIn = -1;
        if (saved != null) {
            Wire.Reader r = new Wire.Reader(saved);
            r.readInt();
            r.readInt();
            buyIn = r.readLong();
        }
        long first = 0;
        synchronized (lobby) {
            for (Lobby.Spin spin : lobby.spins) {
                if (spin.mode != mode) continue;
                if (spin.buyIn == buyIn) return new Wire.Writer().number(spin.id).bytes();
                if (first == 0) first = spin.id;
            }
        }
        return new Wire.Writer().number(first).bytes();
    }

    /**
     * Packet 102: registers the account in the spin game, with a ticket for it if the account holds
     * one: the schedule id, then its tournament's id and a text, or no id and the reason.
     */
    static byte[] registerSpin(Lobby lobby, long scheduleId, Accounts.Account me) {
        synchronized (lobby) {
            for (Lobby.Spin spin : lobby.spins) {
                if (spin.id != scheduleId || me == null) continue;
                long price = spin.buyIn;
                long balance = spin.mode == 0 ? me.chips : me.cash;
                if (!spin.registered.contains(me.name)) {
                    if (SpinPlay.useTicket(me.name, spin.id)) price = 0; // a ticket pays the buy-in
                    if (balance < price) { // a short balance: no id, flagged, the reason
                        return new Wire.Writer().number(scheduleId).bool(false).bool(true).string("Your balance is short of the buy-in").bytes();
                    }
                    if (spin.mode == 0) me.chips -= price; else me.cash -= price;
                    spin.registered.add(me.name);
                }
                GameServer.log(me.name + " registered in spin game " + spin.id);
                return new Wire.Writer().number(scheduleId).bool(true).number(spin.id)
                        .string("You are registered in Spin " + spin.prize).bytes();
            }
        }
        return new Wire.Writer().number(scheduleId).bool(false).bool(false).string("Registration failed").bytes();
    }

    /**
     * Packet 95 (the money mode): the first ring table of that mode with a seat neither taken nor
     * reserved, for the quick start to open and seat the player at; 0 for none.
     */
    static byte[] quickRing(Lobby lobby, Wire.Reader request) {
        int mode = request.readInt();
        synchronized (lobby) {
            for (Lobby.Table row : lobby.tables) {
                if (row.mode != mode) continue;
                Table table = lobby.playing.get(row.id);
                if (table == null) return new Wire.Writer().number(row.id).bytes(); // nobody joined it yet
                synchronized (table) {
                    for (int i = 0; i < table.seats.length; i++) {
                        if (table.seats[i] == null && table.reserved[i] == 0) return new Wire.Writer().number(row.id).bytes();
                    }
                }
            }
        }
        return new Wire.Writer().number(0).bytes();
    }

    /** Packet 97 (the money mode): the next table of that mode with the most players in its pool; 0 for none. */
    static byte[] quickNext(Lobby lobby, Wire.Reader request) {
        int mode = request.readInt();
        Lobby.Table best = null;
        synchronized (lobby) {
            for (Lobby.Table row : lobby.tables) {
                if (row.mode == mode && (best == null || pool(row.id).size() > pool(best.id).size())) best = row;
            }
        }
        return new Wire.Writer().number(best == null ? 0 : best.id).bytes();
    }

    /**
     * Packet 60: a sit at a next table (id kind 2, then the buy-in): the buy-in goes from the account
     * and the player joins the table's pool; the id, then success and the buy-in, or a reason.
     */
    static byte[] nextSit(Lobby lobby, Wire.Reader request, Accounts.Account me) {
        request.readInt();
        long id = request.readLong();
        long buyIn = request.readLong();
        Table table = Table.of(lobby, id);
        Wire.Writer w = new Wire.Writer().number(2).number(id);
        if (table == null || me == null) return w.bool(false).string("No such table").bytes();
        synchronized (lobby) {
            long balance = table.info.mode == 0 ? me.chips : me.cash;
            if (buyIn < table.minBuyIn() || buyIn > table.maxBuyIn()) return w.bool(false).string("The buy-in is out of range").bytes();
            if (buyIn > balance) return w.bool(false).string("Not enough money on the account").bytes();
            if (pool(id).add(me.name)) {
                if (table.info.mode == 0) me.chips -= buyIn; else me.cash -= buyIn;
            }
        }
        GameServer.log(me.name + " sits at next table " + id + " with " + buyIn);
        return w.bool(true).number(buyIn).bytes();
    }

    private static java.util.Set<String> pool(long id) {
        return POOLS.computeIfAbsent(id, key -> new java.util.HashSet<>());
    }

    private LobbyPlay() {
    }
}
