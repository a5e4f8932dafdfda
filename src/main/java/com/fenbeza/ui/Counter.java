/*
 * Immutable pair of an int value and a long timestamp, plus one static current value that
 * getCurrent and setCurrent read and replace.
 */
package com.fenbeza.ui;

public final class Counter {
    final int value;
    final long timestamp;

    public Counter ( int value, long timestamp ) {
        this.value = value;
        this.timestamp = timestamp;
    }

    /**
     * Static, so it is shared by the whole process and ignores every instance.
     */
    private static int current;

    public static final int getCurrent () {
        return current;
    }

    public static final void setCurrent ( int i ) {
        current = i;
    }

    public static final Companion COMPANION = new Companion( (byte) 0 );
}
