/*
 * Passes table changes to RingGamesFragment's adapter, first asking the engine router to navigate
 * to 5 when the player joined.
 */
package com.fenbeza.ui;

final class TableUpdateListener implements TableListener {
    final RingGamesFragment fragment;

    TableUpdateListener(RingGamesFragment ringGamesFragment) {
        this.fragment = ringGamesFragment;
    }

    @Override
    public final void onTableChanged(TablePlayer tablePlayer, boolean joined) {
        if (joined) {
            this.fragment.getEngine().router.navigate(5);
        }
        this.fragment.adapter.updateTable(tablePlayer, joined);
    }
}
