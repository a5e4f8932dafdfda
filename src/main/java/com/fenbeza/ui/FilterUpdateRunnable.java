/*
 * Applies one cache update to the owning list, switching between list, locker and no-result views.
 */
package com.fenbeza.ui;

final class FilterUpdateRunnable implements Runnable {
    private final FilterListener listener;
    private final RoomConfig[] tournaments;

    FilterUpdateRunnable(FilterListener listener, RoomConfig[] tournaments) {
        super();
        this.listener = listener;
        this.tournaments = tournaments;
    }

    @Override
    public final void run() {
        FilterListener listener = this.listener;
        Object tournaments = this.tournaments;
        TournamentListFragment owner = listener.owner;
        // A null array means no data: the locker replaces the list, with animation only when the
        // tab is selected and the list is currently showing.
        if(tournaments == null) {
            if(owner.selected && owner.dataLocker.isPrimaryVisible()) {
                owner.dataLocker.animateToSecondary();
            } else {
                owner.dataLocker.showSecondary();
            }
        } else {
            owner.adapter.setItems((RoomConfig[]) tournaments);
            if(owner.selected && owner.dataLocker.isSecondaryVisible()) {
                owner.dataLocker.animateToPrimary();
            } else {
                owner.dataLocker.showPrimary();
            }

            // Example: three items on an unselected tab show the list directly and hide the
            // no-result view; an empty array shows the no-result view, animated if selected.
            if(((Object[]) tournaments).length == 0) {
                owner.showNoResultView(owner.selected);
            } else {
                owner.hideNoResultView();
            }
        }

    }

}
