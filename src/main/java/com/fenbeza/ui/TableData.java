/*
 * Copies a seating request from a SitRequestBuilder into final fields and exposes the table id
 * through HasTableId.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TableData implements HasTableId {
    public final TableId tableId;
    public final GameType tableSettings;
    public final long balance;
    public final int seat;
    private final int minBuyIn;
    public final Player[] players;
    public final int maxPlayers;
    public final byte position;
    public final boolean sitIn;
    private final int maxBuyIn;

    private TableData(SitRequestBuilder builder) {
        TableId satelliteId = builder.tableId;
        // Each required builder field is checked in turn. The first null found throws
        // NullPointerException.
        if (satelliteId == null) {
            Intrinsics.throwNpe();
        }
        this.tableId = satelliteId;
        GameType blinds = builder.tableSettings;
        if (blinds == null) {
            Intrinsics.throwNpe();
        }
        this.tableSettings = blinds;
        this.balance = builder.balance;
        this.seat = builder.seat;
        // minBuyIn and maxBuyIn are copied but stay private with no getter.
        this.minBuyIn = builder.minBuyIn;
        Player[] builderPlayers = builder.players;
        if (builderPlayers == null) {
            Intrinsics.throwNpe();
        }
        // The players array is shared with the builder, not copied.
        this.players = builderPlayers;
        this.maxPlayers = builder.maxPlayers;
        this.position = builder.position;
        this.sitIn = builder.sitIn;
        this.maxBuyIn = builder.maxBuyIn;
    }

    // The marker argument is unused; it only gives callers outside the class access.
    public TableData(SitRequestBuilder builder, byte marker) {
        this(builder);
    }

    public final String toString() {
        return super.toString();
    }

    @Override
    public final TableId getTableId() {
        return this.tableId;
    }
}
