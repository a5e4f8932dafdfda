// Stand-in for the game server, which is not rebuilt: a NEXT! pool deals its player hand by hand
// to a temporary table (id kind 2) with two bots; a player who folded goes on to the next
// table at once (NEXT!), the others when the hand is over.
package com.fenbeza.stub;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** The hands of a next table's pool (LobbyPlay keeps the pool): packets 61 (a new table), 63 (hand over; NEXT!). */
final class NextHands {
    /** Each player's temporary table now. */
    private static final Map<Connection, Table> TABLES = new HashMap<>();

    private NextHands() {
    }

    /** Packet 60 answered (LobbyPlay.nextSit: the table id, ok and the amount): a seated player gets a first table. */
    static void sat(Connection c, Lobby lobby, byte[] answer) throws IOException {
        c.send(60, answer);
        Wire.Reader r = new Wire.Reader(answer);
        r.readInt();
        Table pool = Table.of(lobby, r.readLong());
        if (r.readBool() && c.account != null && pool != null) deal(c, pool.info, r.readLong());
    }

    /** A new temporary table of the pool's row: 61 tells its seats (the player and two bots), and a hand starts. */
    private static void deal(Connection c, Lobby.Table row, long stack) throws IOException {
        Table table = new Table(row);
        table.next = true;
        synchronized (table) {
            table.seats[0] = new Table.Seat(c.account.name, c.account, stack);
            table.seats[2] = new Table.Seat(Table.BOT, null, table.maxBuyIn());
            table.seats[4] = new Table.Seat(Table.BOT + "2", null, table.maxBuyIn());
            table.watchers.add(c);
            synchronized (TABLES) {
                TABLES.put(c, table);
            }
            // stage, button, current bet, pot, board, the seat to act and its seconds, the players
            Wire.Writer w = table.id().number(0).number(-1).number(0).number(0);
            for (int i = 0; i < 5; i++) w.number(54);
            w.number(-1).number(0).number(3);
            for (int i = 0; i < table.seats.length; i++) {
                Table.Seat s = table.seats[i];
                if (s != null) w.number(i).string(s.name).number(s.stack).number(s.status).number(2).number(54).number(54).number(0).number(0).number(0).number(0).bool(false);
            }
            c.send(61, w.bytes());
            table.later(1500);
        }
    }

    /** The table a request from c names: its temporary table for a next table's id (kind 2), else as Table.named. */
    static Table named(Connection c, Lobby lobby, Wire.Reader r) {
        int kind = r.readInt();
        if (kind == 1) r.readLong();
        long id = r.readLong();
        if (kind == 2) {
            synchronized (TABLES) {
                return TABLES.get(c);
            }
        }
        synchronized (lobby) {
            return lobby.playing.get(id);
        }
    }

    /** A temporary table's hand is over: each player still at it hears 63 (ready to play) and gets the next table. */
    static void handOver(Table table) {
        for (Connection c : new java.util.ArrayList<>(table.watchers)) {
            synchronized (TABLES) {
                if (TABLES.get(c) != table) continue;
            }
            moveOn(c, table);
        }
    }

    /** Packet 63, NEXT!: a player who folded leaves the hand and gets the next table at once. */
    static void next(Connection c, Wire.Reader r, Lobby lobby) {
        Table table = named(c, lobby, r);
        if (table == null) return;
        synchronized (table) {
            int seat = table.seatOf(c);
            if (seat == -1 || table.seats[seat].inHand) return;
            table.watchers.remove(c);
            moveOn(c, table);
        }
    }

    /** The player's stack goes on with it from this table (whose seat keeps nothing) to the next. */
    private static void moveOn(Connection c, Table table) {
        int seat = table.seatOf(c);
        if (seat == -1) return;
        long stack = table.seats[seat].stack;
        table.seats[seat].stack = 0;
        try {
            c.send(63, table.id().bool(true).bytes());
            if (stack > 0) deal(c, table.info, stack);
        } catch (IOException e) {
            table.watchers.remove(c); // gone: no next table
        }
    }
}
