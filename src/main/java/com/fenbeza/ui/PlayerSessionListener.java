/*
 * Callbacks a PlayerSession's notifier sends to its observers: start and stop, index, per-slot and
 * overall time, status, and the int/long list pair. tableListener gives empty defaults for all
 * seven.
 */
package com.fenbeza.ui;

/**
 * Listener for player session events.
 */
public interface PlayerSessionListener extends TablePlayerListener {
    void onStarted ( PlayerSession session );

    void onIndexChanged ( PlayerSession session, int index );

    void onSlotTimeChanged ( PlayerSession session, int index, long time );

    void onTimeChanged ( PlayerSession session, long time );

    void onStatusChanged ( PlayerSession session, ActionStatus status );

    void onListsChanged ( PlayerSession session, int[] ints, long[] longs );

    void onStopped ( PlayerSession session );
}
