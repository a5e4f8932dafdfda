/*
 * Applies a ring games list from ModeChangeListener to RingGamesFragment. A null list means no
 * data yet, so the loading view is shown; otherwise the entries go into the adapter, the list view
 * is brought forward, and the no-result view follows whether the list is empty.
 */
package com.fenbeza.ui;

import java.util.List;

final class ListUpdateRunnable implements Runnable {
    private final ModeChangeListener listener;
    private final List games;

    ListUpdateRunnable(ModeChangeListener modeChangeListener, List list) {
        this.listener = modeChangeListener;
        this.games = list;
    }

    @Override
    public final void run() {
        Runnable updateRunnable;
        RingGamesFragment fragment = this.listener.fragment;
        List games = this.games;
        CrossFader crossFader;
        if (games == null) {
            if (fragment.selected) {
                // Animates only when the tab is selected and the list is showing; in every other
                // case showSecondary switches at once, so an already visible loading view is not
                // animated again.
                if (fragment.dataLocker.isPrimaryVisible()) {
                    fragment.dataLocker.animateToSecondary();
                    return;
                }
            }
            fragment.dataLocker.showSecondary();
            return;
        }
        // endAction is replaced by an empty runnable before either transition.
        updateRunnable = () -> {};
        fragment.adapter.setItems(games);
        // Fades to the list only when the tab is selected and the loading view is up; otherwise
        // the list is shown at once.
        if (fragment.selected && fragment.dataLocker.isSecondaryVisible()) {
            crossFader = fragment.dataLocker;
            crossFader.endAction = updateRunnable;
            crossFader.animateToPrimary();
        } else {
            crossFader = fragment.dataLocker;
            crossFader.endAction = updateRunnable;
            crossFader.showPrimary();
        }
        if (games.size() == 0) {
            fragment.showNoResult();
        } else {
            fragment.hideNoResultView();
        }
    }
}
