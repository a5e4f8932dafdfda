package com.fenbeza.ui;

/**
 * Counts the players seated at a listed table, for its "players/seats" column; an empty seat is
 * null.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static int count(Player[] players) {
        int seated = 0;
        for (Player player : players) {
            if (player != null) {
                seated++;
            }
        }
        return seated;
    }

    public static String format(Player[] players) {
        return String.valueOf(count(players));
    }
}
