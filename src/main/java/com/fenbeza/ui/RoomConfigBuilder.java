/*
 * Fluent, reusable builder for RoomConfig. Setters return this for chaining, reset() restores the
 * defaults, and build() wraps the timestamp in a TableId and picks a RoomConfig constructor by
 * autoStart. RoomConfig.builder() hands out one shared instance and never resets it. Values from
 * an earlier room therefore remain until reset() or a setter replaces them.
 */
package com.fenbeza.ui;

public final class RoomConfigBuilder {
    private long timestamp;
    private String title;
    private boolean privateRoom;
    private String password;
    private int maxPlayers;
    private boolean deposit;
    private boolean ranked;
    private boolean autoStart;
    private int buyIn;
    private String errorText;

    RoomConfigBuilder(final byte marker) {
        this();
    }

    private RoomConfigBuilder() {
    }

    /**
     * Defaults are an empty password and autoStart true; every other field becomes null, false or
     * 0.
     */
    public final void reset() {
        timestamp = 0;
        title = null;
        privateRoom = false;
        password = "";
        maxPlayers = 0;
        deposit = false;
        ranked = false;
        autoStart = true;
        buyIn = 0;
        errorText = null;
    }

    public final RoomConfigBuilder setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public final RoomConfigBuilder setTitle(final String title) {
        this.title = title;
        return this;
    }

    public final RoomConfigBuilder setPrivateRoom(final boolean privateRoom) {
        this.privateRoom = privateRoom;
        return this;
    }

    public final RoomConfigBuilder setPassword(final String password) {
        this.password = password;
        return this;
    }

    public final RoomConfigBuilder setMaxPlayers(final int maxPlayers) {
        this.maxPlayers = maxPlayers;
        return this;
    }

    public final RoomConfigBuilder setDeposit(final boolean deposit) {
        this.deposit = deposit;
        return this;
    }

    public final boolean isDeposit() {
        return deposit;
    }

    public final RoomConfigBuilder setRanked(final boolean ranked) {
        this.ranked = ranked;
        return this;
    }

    public final RoomConfigBuilder setAutoStart(final boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public final boolean isAutoStart() {
        return autoStart;
    }

    public final RoomConfigBuilder setBuyIn(final int buyInLevel) {
        buyIn = buyInLevel;
        return this;
    }

    public final RoomConfigBuilder setErrorText(final String errorText) {
        this.errorText = errorText;
        return this;
    }

    public final RoomConfig build() {
        // The timestamp is passed first, followed by a fixed -1L and two false arguments.
        final TableId schedule = new TableId(timestamp, -1L, false, false);

        // With autoStart true, the config receives buyIn as its level. With autoStart false, it
        // receives errorText as buyInText and a level of 0.
        return autoStart ?
                new RoomConfig(title, schedule, password, maxPlayers, deposit, privateRoom, ranked, buyIn) :
                new RoomConfig(title, schedule, password, maxPlayers, deposit, privateRoom, ranked, errorText);
    }
}
