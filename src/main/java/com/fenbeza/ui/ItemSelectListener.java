/*
 * Marks a selected ring entry pending and asks the table manager to join its table; JoinCallback
 * clears the pending flag when the join answers.
 */
package com.fenbeza.ui;

final class ItemSelectListener implements ResultCallback {
    private final RingGamesFragment fragment;

    ItemSelectListener(RingGamesFragment ringGamesFragment) {
        this.fragment = ringGamesFragment;
    }

    @Override
    public final void onResult(FilterHolder entry) {
        FilterHandle game = (FilterHandle) entry;
        game.pending = true;
        this.fragment.getEngine().session.client.tableManager.join(game.toTableId(), new JoinCallback(game));
    }
}
