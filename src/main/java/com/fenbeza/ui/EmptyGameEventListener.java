/*
 * Implements each TablePlayerListener callback with an empty body, so a subclass overrides only
 * the events it handles.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;

public class EmptyGameEventListener implements TablePlayerListener {
    @Override
    public void onSeatJoined(TablePlayer tableInfo, int index) {

    }

    /**
     * ExitDispatchAction reaches this callback.
     */
    @Override
    public void onBlindsPosted(TablePlayer tableInfo) {

    }

    @Override
    public void onDealt(TablePlayer tableInfo) {

    }

    @Override
    public void onShowdown(TablePlayer tableInfo) {

    }

    @Override
    public void onRoundEnded(TablePlayer tableInfo) {

    }

    @Override
    public void onPotsChanged(TablePlayer tableInfo, int[] targets) {

    }

    /**
     * dispatchTimed(seat, index, bet) lands here with the seat in index and the second value in
     * type. For example, dispatchTimed(4, 1, 200) arrives as (owner, 4, 1, 200).
     */
    @Override
    public void onBetChanged(TablePlayer tableInfo, int index, int type, long value) {

    }

    @Override
    public void onSeatAllIn(TablePlayer tableInfo, int index) {

    }

    @Override
    public void onSeatFolded(TablePlayer tableInfo, int index) {

    }

    /**
     * dispatchSlot passes the seat index here and the status as flags; a seat going all-in under
     * an ante arrives with flags 3.
     */
    @Override
    public void onSeatDataChanged(TablePlayer tableInfo, int index, int flags, PlayerState data) {

    }

    /**
     * QuadDispatchAction passes its stored type as index and its stored index as type.
     */
    @Override
    public void onTurnChanged(TablePlayer tableInfo, int index, int type, int timeout) {

    }

    @Override
    public void onSeatTimeout(TablePlayer tableInfo, int index) {

    }

    @Override
    public void onSeatRebought(TablePlayer tableInfo, int index) {

    }

    @Override
    public void onTableUpdated(TablePlayer tableInfo) {

    }

    @Override
    public void onSeatChanged(TablePlayer tableInfo, int index) {

    }

    @Override
    public void onSettingsChanged(TablePlayer tableInfo, GameType newSettings) {

    }

    @Override
    public void onSeatBetChanged(int index, long bet) {

    }

    @Override
    public void onTurnStarted(TablePlayer tableInfo) {

    }

    @Override
    public void onHoleCardsChanged(TablePlayer tableInfo, int index, byte[] cards) {

    }

    @Override
    public void onActionBytesChanged(byte[] actionBytes) {

    }

    @Override
    public void onStageChanged(byte stage) {

    }

    @Override
    public void onTimeoutChanged(byte timeout) {

    }

    /**
     * dispatchReset, notifyReset and notifyUpdate all end here through ResetDispatchAction.
     */
    @Override
    public void onSeatWaiting(TablePlayer tableInfo) {

    }

    @Override
    public void onSeatStateChanged(int index, int slotState) {

    }

    /**
     * ArrayTimedDispatchAction calls this without arguments.
     */
    @Override
    public void onReset() {

    }

    /**
     * EnterDispatchAction reaches this callback with the owner table player.
     */
    @Override
    public void onSeatLeft(TablePlayer tableInfo) {

    }

    @Override
    public void onChatChanged(TablePlayer tableInfo, WaitingQueueResponse data) {

    }

    @Override
    public void onPlayerNoteChanged(int index, PlayerNote note) {

    }
}
