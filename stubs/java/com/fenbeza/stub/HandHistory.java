// Stand-in for the game server, which is not rebuilt: the hands each table dealt, kept as pages
// that tell them (seats, cards shown, board, winners) and a link to share one.
package com.fenbeza.stub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Packets 66 (a table's hands) and 92 (a hand's link). */
final class HandHistory {
    private static final Map<Long, List<Object[]>> HANDS = new HashMap<>(); // by table: {id, page}
    private static long lastId = 1000;
    private static final String[] RANKS = {"2", "3", "4", "5", "6", "7", "8", "9", "T", "J", "Q", "K", "A"};
    private static final String[] SUITS = {"c", "d", "h", "s"};

    private HandHistory() {
    }

    /** A hand settled at the table: who played it, the cards shown, the board and who won how much. */
    static void record(Table table, List<Integer> left, List<Integer> winners, long pot) {
        StringBuilder page = new StringBuilder();
        long id;
        synchronized (HANDS) {
            id = ++lastId;
        }
        // short lines, one fact each, to fit a narrow page
        page.append("<vbox title=\"Hand #").append(id).append("\">").append(text(table.info.name))
                .append(text("Blinds " + money(table.info.small) + "/" + money(table.info.big)));
        for (int seat = 0; seat < table.seats.length; seat++) {
            Table.Seat s = table.seats[seat];
            if (s == null || s.cards[0] == 54) continue;
            page.append(text("Seat " + (seat + 1) + ": " + s.name));
            if (!left.contains(seat)) page.append(text("folds"));
            else if (left.size() > 1) page.append(text("shows " + cards(s.cards)));
        }
        if (left.size() > 1) page.append(text("Board:")).append(text(cards(table.board)));
        for (int seat : winners) page.append(text(table.seats[seat].name + " wins " + money(pot / winners.size())));
        page.append("</vbox>");
        synchronized (HANDS) {
            HANDS.computeIfAbsent(table.info.id, key -> new ArrayList<>()).add(new Object[]{id, page.toString()});
        }
    }

    /**
     * Packet 66: the table, the hand to count from (0 the newest) and how many (negative: back from
     * it); status 0, the table, the time, order 1 (oldest first), the count and each hand's id and page.
     */
    static void hands(Connection c, Wire.Reader r, Lobby lobby) throws IOException {
        Table table = Table.named(lobby, r);
        long from = r.readLong();
        int count = Math.abs(r.readInt());
        if (table == null) {
            c.send(66, new Wire.Writer().number(-1).bytes());
            return;
        }
        List<Object[]> found = new ArrayList<>();
        synchronized (HANDS) {
            for (Object[] hand : HANDS.getOrDefault(table.info.id, new ArrayList<>())) {
                if (from == 0 || (long) hand[0] < from) found.add(hand);
            }
        }
        found = found.subList(Math.max(0, found.size() - count), found.size());
        Wire.Writer w = new Wire.Writer().number(0).raw(table.id().bytes()).number(System.currentTimeMillis() / 1000).number(1).number(found.size());
        for (Object[] hand : found) {
            byte[] page = ((String) hand[1]).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            w.number((long) hand[0]).number(page.length).raw(page);
        }
        c.send(66, w.bytes());
    }

    /** Packet 92: the table and a hand's id; the table, the hand's number and its link, or why there is none. */
    static void link(Connection c, Wire.Reader r, Lobby lobby) throws IOException {
        Table table = Table.named(lobby, r);
        long id = r.readLong();
        if (table == null) return;
        boolean kept = false;
        synchronized (HANDS) {
            for (Object[] hand : HANDS.getOrDefault(table.info.id, new ArrayList<>())) kept |= (long) hand[0] == id;
        }
        Wire.Writer w = table.id().number(id).bool(kept);
        c.send(92, (kept ? w.string("hands/" + id) : w.string("No hand #" + id)).bytes());
    }

    private static String cards(byte[] cards) {
        StringBuilder s = new StringBuilder();
        for (byte card : cards) {
            if (card >= 0 && card < 52) s.append(s.length() > 0 ? " " : "").append(RANKS[card % 13]).append(SUITS[card / 13]);
        }
        return s.toString();
    }

    private static String money(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private static String text(String text) {
        return "<text text=\"" + text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;") + "\"/>";
    }
}
