/*
 * Declares the callbacks through which a table's changes reach interested code: turns, seat data,
 * bets, cards, stage, pots, settings and queue updates. Many of them pass the TablePlayer itself,
 * so an implementation can read further state through its getters.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;

/**
 * Instances are registered with TablePlayer.addListener and dropped with removeListener, and both
 * calls hand the listener to the table's GameEventDispatcher.
 */
public interface TablePlayerListener {
    void onReset();
    void onTimeoutChanged(byte fromPlayer);
    void onSeatStateChanged(int oldStatus, int newStatus);
    void onSeatBetChanged(int seat, long bet);
    void onPlayerNoteChanged(int pos, PlayerNote p);
    void onTableUpdated(TablePlayer player);
    void onSeatChanged(TablePlayer player, int ownSeat);
    void onTurnChanged(TablePlayer player, int oldTurnSeat, int newSeatIndex, int newTurnSeat);
    void onBetChanged(TablePlayer player, int seatIndex, int betStatus, long time);
    void onSeatDataChanged(TablePlayer player, int index, int status, PlayerState seat);
    void onHoleCardsChanged(TablePlayer player, int seat, byte[] cards);
    void onSettingsChanged(TablePlayer player, GameType gameSettings);
    void onChatChanged(TablePlayer player, WaitingQueueResponse chatMessage);
    void onPotsChanged(TablePlayer player, int[] pots);
    void onActionBytesChanged(byte[] actionBuf);
    void onStageChanged(byte stage);
    void onTurnStarted(TablePlayer player);
    void onSeatTimeout(TablePlayer player, int seat);
    void onDealt(TablePlayer player);
    void onSeatFolded(TablePlayer player, int seat);
    void onSeatWaiting(TablePlayer player);
    void onSeatAllIn(TablePlayer player, int seat);
    void onBlindsPosted(TablePlayer player);
    void onSeatJoined(TablePlayer player, int seat);
    void onSeatLeft(TablePlayer player);
    void onSeatRebought(TablePlayer player, int seat);
    void onRoundEnded(TablePlayer player);
    void onShowdown(TablePlayer player);
}
