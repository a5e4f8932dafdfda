/*
 * Mutable fields for TableData to copy. tableId, tableSettings and players must be set first.
 */
package com.fenbeza.ui;

public final class SitRequestBuilder {
    public TableId tableId;
    public GameType tableSettings;
    public long balance;
    public int seat;
    public int minBuyIn;
    public Player[] players;
    public int maxPlayers;
    public byte position;
    public boolean sitIn;
    public int maxBuyIn;
}
