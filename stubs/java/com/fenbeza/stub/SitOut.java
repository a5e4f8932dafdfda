// Stand-in for the game server, which is not rebuilt: a ring table's seat that lets its turn
// timer run out folds and sits out; the player's "I am back" sits it in for the next hand.
package com.fenbeza.stub;

/** Sitting out at a ring table (Table): packet 16 both ways (the table id, then seat and flag from the server). */
final class SitOut {
    private SitOut() {
    }

    /** The seat's turn timer ran out: it folds, and everyone hears packet 16, the seat sitting out. */
    static void timedOut(Table table, int seat) {
        table.act(seat, 0, 0);
        Table.Seat s = table.seats[seat];
        if (s == null) return;
        s.status = 1;
        table.all(16, table.id().number(seat).bool(true));
    }

    /**
     * Packet 16 from the player: the table id and a flag that stays false ("I am back"): a seat
     * sitting out waits for the next hand, and everyone hears packet 16 with the seat back.
     */
    static void request(Connection c, Wire.Reader r, Lobby lobby) {
        Table table = Table.named(lobby, r);
        if (table == null || r.readBool()) return;
        synchronized (table) {
            int seat = table.seatOf(c);
            if (seat == -1 || table.seats[seat].status != 1) return;
            table.seats[seat].status = 2;
            table.all(16, table.id().number(seat).bool(false));
            table.later(1500);
        }
    }
}
