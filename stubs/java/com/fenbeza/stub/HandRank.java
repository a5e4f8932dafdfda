// Stand-in for the game server, which is not rebuilt: the rank of a hold'em hand.
package com.fenbeza.stub;

/**
 * The best five of seven cards (0 to 51, rank card % 13 with 12 the ace, suit card / 13) as one
 * number: the category (0 high card ... 8 straight flush) times 2^20, then five 4-bit ranks that
 * break ties; a higher number is a better hand.
 */
final class HandRank {
    private HandRank() {
    }

    static int category(long rank) {
        return (int) (rank >> 20);
    }

    static long best(byte[] seven) {
        long best = -1;
        for (int a = 0; a < 7; a++) {
            for (int b = a + 1; b < 7; b++) {
                int[] five = new int[5];
                int n = 0;
                for (int i = 0; i < 7; i++) if (i != a && i != b) five[n++] = seven[i];
                best = Math.max(best, five(five));
            }
        }
        return best;
    }

    /** Five cards: counts by rank give pairs, trips and quads; a flush and a straight are checked. */
    static long five(int[] cards) {
        int[] count = new int[13];
        boolean flush = true;
        for (int card : cards) {
            count[card % 13]++;
            if (card / 13 != cards[0] / 13) flush = false;
        }
        // ranks ordered by how many, then by rank, high first
        int[] order = new int[5];
        int n = 0;
        for (int times = 4; times >= 1; times--) {
            for (int rank = 12; rank >= 0; rank--) {
                for (int k = 0; k < count[rank] && count[rank] == times; k++) order[n++] = rank;
            }
        }
        int high = -1;
        for (int top = 12; top >= 3 && high < 0; top--) {
            boolean run = true;
            for (int k = 0; k < 5; k++) if (count[top - k < 0 ? 12 : top - k] != 1) run = false; // the ace also ends 5-4-3-2-A
            if (run) high = top;
        }
        int category;
        if (high >= 0 && flush) category = 8;
        else if (count[order[0]] == 4) category = 7;
        else if (count[order[0]] == 3 && count[order[3]] == 2) category = 6;
        else if (flush) category = 5;
        else if (high >= 0) category = 4;
        else if (count[order[0]] == 3) category = 3;
        else if (count[order[0]] == 2 && count[order[2]] == 2) category = 2;
        else if (count[order[0]] == 2) category = 1;
        else category = 0;
        long rank = category;
        for (int k = 0; k < 5; k++) rank = rank << 4 | (category == 4 || category == 8 ? high : order[k]);
        return rank;
    }
}
