// Stand-in for the game server, which is not rebuilt: a tournament's info pages and its
// registration against the account's balance.
package com.fenbeza.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The pages of packet 74 (players, tables, prizes, blinds, satellites), registration (42), the
 * similar tournament (81), computed from the lobby's sit and gos and tournaments (kind 4 is a
 * satellite: it qualifies for the scheduled tournaments of its money mode that start after it).
 */
public final class Tournaments {
    private static final int STARTING_CHIPS = 1500;

    /**
     * The end of packet 74 for a sit and go or tournament: registered (then open to unregister,
     * not seated, no table, no count), else registration open (then a ticket flag) or a similar
     * one to register for; then the pages.
     */
    static byte[] rest(Wire.Writer w, Lobby lobby, Lobby.Tour tour, Accounts.Account me) {
        boolean registered = me != null && tour.registered.contains(me.name);
        w.bool(registered);
        if (registered) {
            w.bool(open(tour)).bool(TourPlay.table(tour.id) != -1).number(TourPlay.table(tour.id, me)).number(0);
        } else if (open(tour)) {
            w.bool(true).bool(false);
        } else {
            w.bool(false).bool(similar(lobby, tour) != null);
        }
        w.number(5);
        players(w, tour, me);
        TourTables.page(w, tour, me);
        prizes(w, tour);
        blinds(w, tour);
        satellites(w, lobby, tour);
        return w.bytes();
    }

    private static Wire.Writer page(Wire.Writer w, String name) {
        return w.string(name);
    }

    private static void text(Wire.Writer w, int id, String text) {
        w.number(id).bool(true).number(1).string(text);
    }

    /** A plain list block's head: id, centered, kind, the columns (text, style, weight), rows. */
    private static void list(Wire.Writer w, int id, int kind, int rows, String... columns) {
        w.number(id).bool(true).number(kind).number(columns.length);
        for (String column : columns) w.string(column).number(0).number(1);
        w.number(rows);
    }

    private static void players(Wire.Writer w, Lobby.Tour tour, Accounts.Account me) {
        page(w, "Players");
        if (tour.registered.isEmpty()) {
            w.number(1);
            text(w, 1, "No players are registered yet");
            return;
        }
        w.number(1);
        list(w, 1, 2, tour.registered.size(), "Player", "Chips");
        for (String name : tour.registered) {
            w.bool(me != null && me.name.equals(name)).string(name).string(String.valueOf(STARTING_CHIPS));
        }
    }

    /** The pool is the buy-ins paid; the first three places take half, three tenths and a fifth. */
    private static void prizes(Wire.Writer w, Lobby.Tour tour) {
        long pool = tour.buyIn * tour.registered.size();
        int[] shares = {50, 30, 20};
        page(w, "Prizes").number(2);
        text(w, 3, "Prize pool: " + amount(tour.mode, pool));
        list(w, 4, 2, shares.length, "Place", "Prize");
        for (int i = 0; i < shares.length; i++) {
            w.bool(false).string(String.valueOf(i + 1)).string(amount(tour.mode, pool * shares[i] / 100));
        }
    }

    static String amount(int mode, long cents) {
        String value = String.format(java.util.Locale.US, "%,.2f", cents / 100.0);
        return mode == 1 ? "$" + value : value;
    }

    /** Six levels; a level lasts 10 minutes at normal speed, 5 turbo, 3 hyper, 2 shoot-out. */
    private static void blinds(Wire.Writer w, Lobby.Tour tour) {
        long[] bigs = {20, 30, 50, 100, 150, 200};
        int minutes = new int[] {10, 5, 3, 2}[tour.speed];
        page(w, "Blinds").number(1);
        list(w, 5, 2, bigs.length, "Level", "Blinds", "Minutes");
        for (int i = 0; i < bigs.length; i++) {
            w.bool(false).string(String.valueOf(i + 1)).string(bigs[i] / 2 + "/" + bigs[i]).string(String.valueOf(minutes));
        }
    }

    /** A value list: each satellite's name and start, and its id to open. */
    private static void satellites(Wire.Writer w, Lobby lobby, Lobby.Tour tour) {
        List<Lobby.Tour> found = new ArrayList<>();
        for (Lobby.Tour other : lobby.tours) {
            if (other.kind == 4 && other.seats == 0 && tour.seats == 0 && other.mode == tour.mode
                    && other.start < tour.start) found.add(other);
        }
        page(w, "Satellites").number(1);
        if (found.isEmpty()) {
            text(w, 6, "No satellites qualify for this tournament");
            return;
        }
        list(w, 6, 4, found.size(), "Satellite", "Start");
        SimpleDateFormat format = new SimpleDateFormat("dd.MM HH:mm");
        for (Lobby.Tour satellite : found) {
            w.bool(false).string(satellite.name).string(format.format(new Date(satellite.start))).number(satellite.id);
        }
    }

    /** A sit and go registers until its seats fill, a tournament until it starts. */
    private static boolean open(Lobby.Tour tour) {
        return tour.seats > 0 ? tour.registered.size() < tour.seats : tour.start > System.currentTimeMillis();
    }

    /** The first other open one of the same money mode and kind (sit and go or scheduled). */
    private static Lobby.Tour similar(Lobby lobby, Lobby.Tour tour) {
        for (Lobby.Tour other : lobby.tours) {
            if (other != tour && other.mode == tour.mode && (other.seats > 0) == (tour.seats > 0) && open(other)) return other;
        }
        return null;
    }

    private static Lobby.Tour find(Lobby lobby, long id) {
        for (Lobby.Tour tour : lobby.tours) if (tour.id == id) return tour;
        for (Lobby.Tour tour : lobby.mps) if (tour.id == id) return tour;
        return null;
    }

    /**
     * Packet 42: id and a flag, set to register, clear to unregister. The reply: a time, a flag
     * that the client asks the tournament again to see the change, a short-balance flag (else
     * a locked flag follows) and the text.
     */
    static byte[] register(Lobby lobby, Wire.Reader request, Accounts.Account me) {
        long id = request.readLong();
        boolean register = request.readBool();
        Wire.Writer w = new Wire.Writer().number(0);
        synchronized (lobby) {
            Lobby.Tour tour = find(lobby, id);
            if (tour == null || me == null) return w.bool(false).bool(false).bool(false).string("No such tournament").bytes();
            boolean in = tour.registered.contains(me.name);
            if (register && !in) {
                if (!open(tour)) return w.bool(false).bool(false).bool(false).string("Registration is closed").bytes();
                if ((tour.mode == 0 ? me.chips : me.cash) < tour.buyIn) {
                    return w.bool(false).bool(true).string("Your balance is short of the buy-in " + amount(tour.mode, tour.buyIn)).bytes();
                }
                if (tour.mode == 0) me.chips -= tour.buyIn; else me.cash -= tour.buyIn;
                tour.registered.add(me.name);
            } else if (!register && in) {
                if (!open(tour)) return w.bool(false).bool(false).bool(false).string("The tournament has started").bytes();
                if (tour.mode == 0) me.chips += tour.buyIn; else me.cash += tour.buyIn;
                tour.registered.remove(me.name);
            }
            GameServer.log(me.name + (register ? " registered in " : " unregistered from ") + tour.name);
            return w.bool(true).bool(false).bool(false)
                    .string((register ? "You are registered in " : "You are unregistered from ") + tour.name).bytes();
        }
    }

    /** Packet 81: a tournament's id; the similar open one's id and a text, or none and why. */
    static byte[] similar(Lobby lobby, long id) {
        Wire.Writer w = new Wire.Writer().number(id);
        synchronized (lobby) {
            Lobby.Tour tour = find(lobby, id);
            Lobby.Tour similar = tour == null ? null : similar(lobby, tour);
            if (similar == null) return w.bool(false).bool(false).string("No similar tournament is open").bytes();
            return w.bool(true).number(similar.id).string(similar.name + " is open for registration").bytes();
        }
    }

    /**
     * Packet 103: unregisters the account from the spin game with this id and gives the buy-in
     * (or the ticket that paid it) back: the id, then a flag that a result follows, done, and a text.
     */
    static byte[] unregisterSpin(Lobby lobby, long id, Accounts.Account me) {
        Wire.Writer w = new Wire.Writer().number(id).bool(true);
        synchronized (lobby) {
            for (Lobby.Spin spin : lobby.spins) {
                if (spin.id != id || me == null || !spin.registered.remove(me.name)) continue;
                if (SpinPlay.returnTicket(me.name, id)) GameServer.log(me.name + " has the spin ticket back");
                else if (spin.mode == 0) me.chips += spin.buyIn; else me.cash += spin.buyIn;
                GameServer.log(me.name + " unregistered from spin game " + id);
                return w.bool(true).string("You are unregistered from Spin " + spin.prize).bytes();
            }
        }
        return w.bool(false).string("You are not registered in this game").bytes();
    }

    /** On the operator's word: registers name in the tournament (as seats fill from elsewhere), or takes it out. */
    public static void seat(GameServer server, long id, String name, boolean seated) {
        synchronized (server.lobby) {
            List<String> registered = find(server.lobby, id).registered;
            if (seated) registered.add(name); else registered.remove(name);
        }
    }

    private Tournaments() {
    }
}
