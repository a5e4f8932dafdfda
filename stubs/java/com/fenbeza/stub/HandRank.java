// Stand-in for the game server, which is not rebuilt: the rank of a hold'em hand.
package com.fenbeza.stub;

/**
 * The best five of seven cards (0 to 51, rank card % 13 with 12 the ace, suit card / 13) as one
 * number: the type (0 high card ... 8 straight flush, 9 royal flush) times 2^20 plus the value the
 * client's hand describer reads: the ranks that decide, most important first, as base-13 digits
 * (a straight's top rank alone). A higher number is a better hand.
 */
final class HandRank {
    private HandRank() {
    }

    static int type(long rank) {
        return (int) (rank >> 20);
    }

    static int value(long rank) {
        return (int) (rank & 0xFFFFF);
    }

    /** The best rank of the seven cards; its five cards are copied into best. */
    static long best(byte[] seven, byte[] best) {
        long top = -1;
        for (int a = 0; a < 7; a++) {
            for (int b = a + 1; b < 7; b++) {
                byte[] five = new byte[5];
                int n = 0;
                for (int i = 0; i < 7; i++) if (i != a && i != b) five[n++] = seven[i];
                long rank = five(five);
                if (rank > top) {
                    top = rank;
                    System.arraycopy(five, 0, best, 0, 5);
                }
            }
        }
        return top;
    }

    /** Five cards: counts by rank give pairs, trips and quads; a flush and a straight are checked. */
    static long five(byte[] cards) {
        int[] count = new int[13];
        boolean flush = true;
        for (byte card : cards) {
            count[card % 13]++;
            if (card / 13 != cards[0] / 13) flush = false;
        }
        // the distinct ranks, by how many then by rank, high first
        int[] order = new int[5];
        int n = 0;
        for (int times = 4; times >= 1; times--) {
            for (int rank = 12; rank >= 0; rank--) if (count[rank] == times) order[n++] = rank;
        }
        int high = -1;
        for (int top = 12; top >= 3 && high < 0; top--) {
            boolean run = true;
            for (int k = 0; k < 5; k++) if (count[top - k < 0 ? 12 : top - k] != 1) run = false; // the ace also ends 5-4-3-2-A
            if (run) high = top;
        }
        int type;
        if (high >= 0 && flush) type = high == 12 ? 9 : 8;
        else if (count[order[0]] == 4) type = 7;
        else if (count[order[0]] == 3 && n == 2) type = 6;
        else if (flush) type = 5;
        else if (high >= 0) type = 4;
        else if (count[order[0]] == 3) type = 3;
        else if (count[order[0]] == 2 && count[order[1]] == 2) type = 2;
        else if (count[order[0]] == 2) type = 1;
        else type = 0;
        long value = 0;
        if (type == 4 || type >= 8) {
            value = high;
        } else {
            for (int k = 0; k < n; k++) value = value * 13 + order[k];
        }
        return (long) type << 20 | value;
    }
}
