package com.fenbeza.ui;

/**
 * Tests on the seats of a table, whose empty seats are null.
 */
public final class Seats {
    private Seats() {
    }

    /**
     * A seat plays once someone sits in it.
     */
    public static boolean isPlaying(PlayerState seat) {
        return seat != null;
    }

    /**
     * Whether the status is one of the given ones.
     */
    public static boolean contains(int[] statuses, int status) {
        for (int s : statuses) {
            if (s == status) {
                return true;
            }
        }
        return false;
    }
}
