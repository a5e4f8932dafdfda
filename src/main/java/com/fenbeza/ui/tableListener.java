/*
 * Adapter that joins EmptyGameEventListener with PlayerSessionListener and gives each of
 * PlayerSessionListener's seven session callbacks an empty body, so subclasses override only the
 * events they handle.
 */
package com.fenbeza.ui;

/**
 * Abstract with no abstract methods of its own, so it can only be used through a subclass.
 */
public abstract class tableListener extends EmptyGameEventListener implements PlayerSessionListener {
    @Override
    public void onListsChanged ( PlayerSession session, int[] ia, long[] la ) {
    }

    @Override
    public void onStopped ( PlayerSession session ) {
    }

    @Override
    public void onIndexChanged ( PlayerSession session, int index ) {
    }

    @Override
    public void onStatusChanged ( PlayerSession session, ActionStatus status ) {
    }

    @Override
    public void onSlotTimeChanged ( PlayerSession session, int index, long time ) {
    }

    @Override
    public void onStarted ( PlayerSession session ) {
    }

    @Override
    public void onTimeChanged ( PlayerSession session, long time ) {
    }
}
