/*
 * Details of one table: id, name, game type, a separate variant byte, buy-in, player limits, seat
 * count and a restricted flag. Only tableId and gameType have getters; the other public fields are
 * read directly.
 */
package com.fenbeza.ui;

public final class TableInfo {
    public final TableId tableId;
    public final String name;
    public final GameType gameType;
    public final byte variant;
    public final long buyIn;
    private final int minPlayers;
    private final int maxPlayers;
    public final int maxSeats;
    public final boolean restricted;

    public TableInfo(TableId tableId, String name, GameType gameType, byte variant,
                     long buyIn, int minPlayers, int maxPlayers, int maxSeats, boolean restricted) {
        this.tableId = tableId;
        this.name = name;
        this.gameType = gameType;
        this.variant = variant;
        this.buyIn = buyIn;
        this.minPlayers = minPlayers;
        this.maxPlayers = maxPlayers;
        this.maxSeats = maxSeats;
        this.restricted = restricted;
    }

    public final TableId getTableId() {
        return this.tableId;
    }

    public final GameType getGameType() {
        return this.gameType;
    }
}
