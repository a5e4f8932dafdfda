// Stand-in for the game server, which is not rebuilt: one ring table that seats players, takes
// their buy-ins, deals from a shuffled deck and plays hands through to the pot settled.
package com.fenbeza.stub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A lobby ring table as the client's table packets read it (4 table state, then the hand's
 * packets); the connections that joined it watch every change. Cards are 0 to 51 (rank card % 13,
 * suit card / 13), 53 a card face down and 54 no card.
 */
final class Table {
    static final int SHORT_TURN = 5;
    static final int TURN = 15;
    static final int LONG_TURN = 30;

    static final class Seat {
        final String name;
        long stack;
        final byte[] cards = {54, 54};
        long bet;
        int status = 2; // 0 in the hand, 1 sitting out, 2 waiting for the next hand, 3 all in

        Seat(String name, long stack) {
            this.name = name;
            this.stack = stack;
        }
    }

    final Lobby.Table info;
    final Seat[] seats;
    final byte[] board = {54, 54, 54, 54, 54};
    final List<Connection> watchers = new ArrayList<>();
    int stage;
    int button = -1;
    int turn = -1;
    long pot;
    long currentBet;

    Table(Lobby.Table info) {
        this.info = info;
        this.seats = new Seat[info.maxPlayers];
    }

    /** The table of a lobby row, made on its first join. */
    static Table of(Lobby lobby, long id) {
        synchronized (lobby) {
            Table table = lobby.playing.get(id);
            if (table == null) {
                for (Lobby.Table row : lobby.tables) {
                    if (row.id == id) table = new Table(row);
                }
                if (table != null) lobby.playing.put(id, table);
            }
            return table;
        }
    }

    /** A ring table's id as the client writes it: kind 0, the id. */
    Wire.Writer id() {
        return new Wire.Writer().number(0).number(info.id);
    }

    static long readId(Wire.Reader r) {
        if (r.readInt() == 1) r.readLong();
        return r.readLong();
    }

    /** Packet 4: a join; the table's whole state, or a flag that there is none. */
    static void join(Connection c, Wire.Reader r, Lobby lobby) throws IOException {
        long id = readId(r);
        Table table = of(lobby, id);
        if (table == null) {
            c.send(4, new Wire.Writer().number(0).number(id).bool(false).bytes());
            return;
        }
        synchronized (table) {
            if (!table.watchers.contains(c)) table.watchers.add(c);
            c.send(4, table.state(c).bytes());
        }
    }

    /**
     * Settings (mode, limit, stakes, variant, tier), seats, turn times, stage, button, current
     * bet, pot, board, the seat to act with its seconds left, the players (seat, name, stack,
     * status, cards, bet, a byte, seconds, a note level and no note), reserved seats, the buy-in
     * range and the rebuy flag.
     */
    private Wire.Writer state(Connection c) {
        Wire.Writer w = id().bool(true).bool(false);
        w.number(info.mode).number(info.limit).number(info.small).number(info.big).number(0).number(0).number(0);
        w.number(seats.length).number(SHORT_TURN).number(TURN).number(LONG_TURN);
        w.number(stage).number(button).number(currentBet).number(pot);
        for (byte card : board) w.number(card);
        w.number(turn).number(turn == -1 ? 0 : TURN);
        int count = 0;
        for (Seat seat : seats) if (seat != null) count++;
        w.number(count);
        for (int i = 0; i < seats.length; i++) {
            Seat seat = seats[i];
            if (seat == null) continue;
            w.number(i).string(seat.name).number(seat.stack).number(seat.status);
            boolean mine = c.account != null && c.account.name.equalsIgnoreCase(seat.name);
            w.number(seat.cards.length);
            for (byte card : seat.cards) w.number(mine || card == 54 ? card : 53);
            w.number(seat.bet).number(0).number(0).number(0).bool(false);
        }
        w.number(0);
        w.number(info.big * 20).number(info.big * 100).bool(true);
        return w;
    }
}
