/*
 * Page listener for the hand history pager. On each selected page it shows the current hand's id
 * and enables the previous and next buttons except at the ends. At either end it asks for more
 * hands in that direction, and HandHistoryLoadCallback receives the reply.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.table.HandHistoryFragment;
import android.support.v4.view.ViewPager;

public final class HandHistoryPageListener extends ViewPager.SimpleOnPageChangeListener {
    final HandHistoryFragment fragment;

    public HandHistoryPageListener(HandHistoryFragment handHistoryFragment) {
        super();
        this.fragment = handHistoryFragment;
    }

    @Override
    public final void onPageSelected(int pos) {
        // The id comes from the pager's current item, while the buttons and the request below use
        // pos.
        long handId = HandHistoryFragment.getHistory(this.fragment).getHand(this.fragment.viewPager.getCurrentItem()).id;
        this.fragment.handId.setText("#" + handId);
        // Example: with 5 hands, page 0 disables previous, page 4 disables next, and page 2
        // enables both.
        HandHistoryFragment.setButtonEnabled(this.fragment.showPreviousButton, pos != 0);
        HandHistoryFragment.setButtonEnabled(this.fragment.showNextButton, pos != HandHistoryFragment.getHistory(this.fragment).hands.size() - 1);
        // Reaching either end of the loaded hands requests more in that direction.
        if (pos == 0 || pos == HandHistoryFragment.getHistory(this.fragment).hands.size() - 1) {
            HandHistoryQuery tasks = new HandHistoryQuery(this.fragment.getEngine());
            // The direction is -1 on the first page and 1 otherwise, with the edge hand's id as
            // the anchor. With a single hand, pos 0 is both ends and the request goes backward.
            TableStatus request = new TableStatus(HandHistoryFragment.getHistory(this.fragment).tableId, HandHistoryFragment.getHistory(this.fragment).getHand(pos).id, pos == 0 ? -1 : 1);
            tasks.enqueue(request, new HandHistoryLoadCallback(this.fragment));
        }
    }
}
