/*
 * Forwards three table events (a round ending, a bet change and a reset) to
 * PotTracker.notifyChanged and ignores their arguments. Any other event falls to
 * EmptyGameEventListener.
 */
package com.fenbeza.ui;

/**
 * Tells a PotTracker about the table events that change the pot.
 */
final class PotChangeListener extends EmptyGameEventListener {
    private final PotTracker tracker;

    PotChangeListener(PotTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onRoundEnded(TablePlayer tableInfo) {
        tracker.notifyChanged();
    }

    @Override
    public void onBetChanged(TablePlayer tableInfo, int index, int type, long value) {
        tracker.notifyChanged();
    }

    @Override
    public void onReset() {
        tracker.notifyChanged();
    }
}
