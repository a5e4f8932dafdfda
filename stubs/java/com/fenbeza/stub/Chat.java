// Stand-in for the game server, which is not rebuilt: a table's chat, relayed to everyone who
// watches the table; its bot seats greet each player who sits down and answer a line that names them.
package com.fenbeza.stub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/** Packet 31 both ways: the table's id, then (to the client) the author and the line. */
final class Chat {
    private static final Timer CLOCK = new Timer("stand-in chat", true);

    private Chat() {
    }

    /** Packet 31 from a player: the table's id and the line, relayed to the table's watchers under the player's name. */
    static void send(Connection c, Wire.Reader r, Lobby lobby) {
        Table table = Table.named(lobby, r);
        String line = r.readString();
        if (table == null || c.account == null || line.trim().isEmpty()) return;
        synchronized (table) {
            if (!table.watchers.contains(c)) return;
            say(table, c.account.name, line);
            for (Table.Seat seat : table.seats) {
                if (seat != null && seat.account == null && line.contains(seat.name)) say(table, seat.name, "Good luck, " + c.account.name + "!");
            }
        }
    }

    /** A line at the table, under this author, to all its watchers. */
    static void say(Table table, String author, String line) {
        byte[] payload = table.id().string(author).string(line).bytes();
        for (Connection c : new ArrayList<>(table.watchers)) {
            try {
                c.send(31, payload);
            } catch (IOException e) {
                table.watchers.remove(c);
            }
        }
    }

    /** The bots at the table greet a player who sat down, a second later. */
    static void greet(Table table, String name) {
        CLOCK.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (table) {
                    for (Table.Seat seat : table.seats) {
                        if (seat != null && seat.account == null) say(table, seat.name, "Hello, " + name + "!");
                    }
                }
            }
        }, 1000);
    }
}
