package com.fenbeza.ui;

/**
 * The pot of one table: its amount, and a runnable that is told whenever a bet changes, a round
 * ends or the hand is cleared. The join handler registers listener on the table.
 */
public final class PotTracker {
    public final TablePlayer table;
    public final TablePlayerListener listener = new PotChangeListener(this);
    private Runnable onChange;

    public PotTracker(TablePlayer table) {
        this.table = table;
    }

    public final void setListener(Runnable onChange) {
        this.onChange = onChange;
    }

    /**
     * The chips in the middle together with the bets of the current round.
     */
    public final long getValue() {
        return table.getTotalChips();
    }

    final void notifyChanged() {
        if (onChange != null) {
            onChange.run();
        }
    }
}
