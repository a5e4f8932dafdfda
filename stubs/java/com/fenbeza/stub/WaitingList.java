// Stand-in for the game server, which is not rebuilt: the waiting list of a full ring table; the
// first in line gets the next seat that comes free reserved for a while.
package com.fenbeza.stub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** A ring table's (Table) waiting list: packets 107 (in and out), 108 and 109. */
public final class WaitingList {
    private static final Map<Table, List<Connection>> LINES = new HashMap<>();

    private WaitingList() {
    }

    private static List<Connection> line(Table table) {
        return LINES.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** The table state's (4) last numbers: how many wait, and this connection's place from 0 (-1 not in line). */
    static Wire.Writer state(Wire.Writer w, Table table, Connection c) {
        List<Connection> line = line(table);
        return w.number(line.size()).number(line.indexOf(c));
    }

    /**
     * Packet 107: the player joins a full table's waiting list, or leaves it if in line; 107
     * answers ok with the count and place, or a reason; the watchers hear 108.
     */
    static void toggle(Connection c, Wire.Reader r, Lobby lobby) throws IOException {
        Table table = Table.named(lobby, r);
        if (table == null || c.account == null) return;
        synchronized (table) {
            List<Connection> line = line(table);
            if (!line.remove(c)) {
                String refused = table.seatOf(c) != -1 ? "You sit at this table" : free(table) ? "The table has a free seat" : null;
                if (refused != null) {
                    c.send(107, table.id().bool(false).string(refused).bool(false).bytes());
                    return;
                }
                line.add(c);
            }
            c.send(107, table.id().bool(true).number(line.size()).number(line.indexOf(c)).bytes());
            places(table);
        }
    }

    private static boolean free(Table table) {
        for (int i = 0; i < table.seats.length; i++) if (table.seats[i] == null && table.reserved[i] == 0) return true;
        return false;
    }

    /** Packet 108 to each watcher: how many wait, and its own place (-1 not in line). */
    private static void places(Table table) {
        List<Connection> line = line(table);
        for (Connection c : new ArrayList<>(table.watchers)) {
            try {
                c.send(108, table.id().number(line.size()).number(line.indexOf(c)).bytes());
            } catch (IOException e) {
                table.watchers.remove(c);
            }
        }
    }

    /** A seat came free: the first in line still watching gets it reserved (109, the seat and its seconds). */
    static void seatFreed(Table table, int seat) {
        List<Connection> line = LINES.get(table);
        while (line != null && !line.isEmpty()) {
            Connection c = line.remove(0);
            if (!table.watchers.contains(c)) continue;
            table.reserved[seat] = 1;
            Table.CLOCK.schedule(() -> { // the reservation lapses unless the player sits in time
                synchronized (table) {
                    if (table.seats[seat] == null) table.reserved[seat] = 0;
                }
            }, Table.LONG_TURN, TimeUnit.SECONDS);
            try {
                c.send(109, table.id().number(seat).number(Table.LONG_TURN).bytes());
            } catch (IOException e) {
                table.watchers.remove(c);
            }
            places(table);
            return;
        }
    }

    /** On the operator's word: a player from elsewhere (a bot seat here) sits at the ring table's first free seat, or stands up. */
    public static void seat(GameServer server, long tableId, String name, boolean seated) {
        Table table = Table.of(server.lobby, tableId);
        synchronized (table) {
            for (int i = 0; i < table.seats.length; i++) {
                Table.Seat s = table.seats[i];
                if (seated && s == null && table.reserved[i] == 0) {
                    table.seats[i] = new Table.Seat(name, null, table.maxBuyIn());
                    table.seated(i, null);
                    return;
                }
                if (!seated && s != null && s.name.equals(name)) {
                    if (table.playing && s.inHand) table.act(i, 0, 0);
                    table.leave(i);
                    return;
                }
            }
        }
    }
}
