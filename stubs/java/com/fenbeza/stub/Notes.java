// Stand-in for the game server, which is not rebuilt: the notes each account keeps on other
// players (an icon level and a text), sent back when changed and when their player is seen at a table.
package com.fenbeza.stub;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Packet 91 both ways: the player's name, a flag and the icon level, a flag and the note's text. */
final class Notes {
    private static final Map<Accounts.Account, Map<String, Note>> NOTES = new WeakHashMap<>();

    private static final class Note {
        final int level;
        final String text;

        Note(int level, String text) {
            this.level = level;
            this.text = text;
        }
    }

    private Notes() {
    }

    /** Packet 91 from a player: the note kept (no icon and no text clears it) and sent back as kept. */
    static void save(Connection c, Wire.Reader r) throws IOException {
        String name = r.readString();
        int level = r.readBool() ? r.readInt() : 0;
        String text = r.readBool() ? r.readString() : "";
        Accounts.Account me = c.account;
        if (me == null) return;
        synchronized (NOTES) {
            Map<String, Note> mine = NOTES.computeIfAbsent(me, account -> new HashMap<>());
            if (level == 0 && text.isEmpty()) mine.remove(name); else mine.put(name, new Note(level, text));
        }
        send(c, name, level, text);
    }

    private static void send(Connection c, String name, int level, String text) throws IOException {
        c.send(91, new Wire.Writer().string(name).bool(true).number(level).bool(true).string(text).bytes());
    }

    /** The viewer's notes on the players seated at the table, after its state or a player seated. */
    static void atTable(Connection c, Table table) {
        if (c.account == null) return;
        synchronized (NOTES) {
            Map<String, Note> mine = NOTES.get(c.account);
            if (mine == null) return;
            for (Table.Seat seat : table.seats) {
                Note note = seat == null ? null : mine.get(seat.name);
                if (note == null) continue;
                try {
                    send(c, seat.name, note.level, note.text);
                } catch (IOException ignored) {
                }
            }
        }
    }
}
