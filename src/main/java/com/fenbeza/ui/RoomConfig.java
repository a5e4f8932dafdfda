/*
 * Immutable room settings: a title, password, player limit, three flags, a schedule TableId, and
 * either a numeric buy-in level or a buy-in text. RoomConfigBuilder chooses between the two
 * constructors, which differ only in that last value.
 */
package com.fenbeza.ui;

public final class RoomConfig {
    public final TableId schedule;
    public final String title;
    public final String password;
    public final int maxPlayers;
    public final boolean deposit;
    public final boolean ranked;
    public final boolean autoStart;
    public final int buyInLevel;
    private final boolean hasBuyInLevel;
    public final String buyInText;
    /**
     * builder() returns this shared builder without resetting it, so call reset() on it before
     * setting fields.
     */
    private static final RoomConfigBuilder BUILDER = new RoomConfigBuilder((byte) 0);

    RoomConfig(final String title, final TableId schedule, final String password,
            final int maxPlayers, final boolean deposit, final boolean autoStart,
            final boolean ranked, final int buyInLevel) {
        this.schedule = schedule;
        this.title = title;
        this.password = password;
        this.maxPlayers = maxPlayers;
        this.deposit = deposit;
        // This constructor records a level, so buyInText stays null.
        this.hasBuyInLevel = true;
        this.autoStart = autoStart;
        this.ranked = ranked;
        this.buyInLevel = buyInLevel;
        this.buyInText = null;
    }

    RoomConfig(final String title, final TableId schedule, final String password,
            final int maxPlayers, final boolean deposit, final boolean autoStart,
            final boolean ranked, final String buyInText) {
        this.schedule = schedule;
        this.title = title;
        this.password = password;
        this.maxPlayers = maxPlayers;
        this.deposit = deposit;
        // This constructor records text, so buyInLevel is 0.
        this.hasBuyInLevel = false;
        this.autoStart = autoStart;
        this.ranked = ranked;
        this.buyInLevel = 0;
        this.buyInText = buyInText;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public static RoomConfigBuilder builder() {
        return BUILDER;
    }
}
