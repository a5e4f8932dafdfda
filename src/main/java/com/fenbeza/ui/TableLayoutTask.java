/*
 * Runnable that asks the table fragment to sit at the table's reserved seat, read when it runs
 * rather than when it is built.
 */
package com.fenbeza.ui;

final class TableLayoutTask implements Runnable {
    final TablePlayer table;
    final TableFragment fragment;

    @Override
    public final void run() {
        TableFragment.sitAt(this.fragment, this.table.reservedSeat);
    }

    TableLayoutTask(TablePlayer tablePlayer, TableFragment tableFragment) {
        this.table = tablePlayer;
        this.fragment = tableFragment;
    }
}
