/*
 * Value built from TournamentInfoBuilder by copying all eight of its fields. builder() returns one
 * shared static builder, so any field not set for this build keeps what the previous build left.
 * finished and guaranteed stay public and writable; prize is public, final and read directly.
 */
package com.fenbeza.ui;

public final class TournamentInfo {

    private static final TournamentInfoBuilder defaultBuilder = new TournamentInfoBuilder();

    private final String name;
    private final long startMillis;
    private final long endMillis;
    public final long prize;
    private final long buyin;
    private final long rake;

    public boolean finished;

    public boolean guaranteed;

    public static final TournamentInfoBuilder builder() {
        return TournamentInfo.defaultBuilder;
    }

    public TournamentInfo(final TournamentInfoBuilder builder) {
        name = builder.name;
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        finished = builder.finished;
        prize = builder.prize;
        guaranteed = builder.guaranteed;
        buyin = builder.buyin;
        rake = builder.rake;
    }

    public final String getName() {
        return name;
    }

    public final long getStartMillis() {
        return startMillis;
    }

    public final long getEndMillis() {
        return endMillis;
    }

    public final long getBuyin() {
        return buyin;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
