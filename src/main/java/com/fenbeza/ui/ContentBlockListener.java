/*
 * Turns a show-more request into a join of the adapter's tournament, passing the block's width as
 * the slot.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

final class ContentBlockListener implements ShowMoreListener {
    final TournamentPagerAdapter owner;

    ContentBlockListener(TournamentPagerAdapter outer) {
        super();
        owner = outer;
    }

    @Override
    public final void onShowMore(GridView gridView, ListBlock contentBlock) {
        Intrinsics.checkNotNullParameter(gridView, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(contentBlock, "contentBlock");
        // The grid argument goes unused; the last argument is null.
        owner.engine.session.roster.joins.joinTourInSlot(owner.tournament.getId(), contentBlock.getWidth(), null);
    }
}
