/*
 * Holds table options: a time limit, locked, ranked, hidden names and a title.
 */
package com.fenbeza.ui;

public final class TableOptions {
    /**
     * COMPANION is a single instance created when the class loads.
     */
    public static final TableOptionsCompanion COMPANION = new TableOptionsCompanion((byte) 0);
    /**
     * builder() returns this same instance every time, so field changes made through it are shared
     * by all callers.
     */
    private static final TableOptionsBuilder BUILDER = new TableOptionsBuilder();
    private final long timeLimit;
    private final boolean locked;
    public final boolean ranked;
    public final String title;
    public final boolean hideNames;

    /**
     * locked and timeLimit are private with no getter; title may be null.
     */
    private TableOptions(long timeLimit, boolean locked, boolean ranked, String title, boolean hideNames) {
        this.timeLimit = timeLimit;
        this.locked = locked;
        this.ranked = ranked;
        this.title = title;
        this.hideNames = hideNames;
    }

    // The marker argument is unused; it only gives callers outside the class access.
    public TableOptions(long timeLimit, boolean locked, boolean ranked, String title, boolean hideNames, byte marker) {
        this(timeLimit, locked, ranked, title, hideNames);
    }

    public static final TableOptionsBuilder builder() {
        return BUILDER;
    }

    public final String toString() {
        return super.toString();
    }
}
