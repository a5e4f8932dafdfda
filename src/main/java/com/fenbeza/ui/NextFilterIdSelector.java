/*
 * Time listener that picks PointSearch.nearest for a given value. The points are run through
 * TierMatcher3 and a PointsMatcher for that value and collected into a list. A single candidate is
 * taken directly, and several are narrowed with QuantityComparator. The fragment then rebuilds its
 * table-size choice.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.quickstart.NextQuickFilterFragment;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public final class NextFilterIdSelector implements TimeListener {
    @Override
    public final void onTime(long j) {
        NextQuickFilterFragment nextQuickFilterFragment = this.fragment;
        PointSearch pointSearch = nextQuickFilterFragment.filterModel;
        List list = OptionalChain.a(pointSearch.points).a(new TierMatcher3(pointSearch)).a(new PointsMatcher(j)).a(Collectors.toList());
        // An empty list is rejected: the value must match at least one point.
        if (list.isEmpty()) {
            throw new IllegalArgumentException();
        }
        // With exactly one match, no comparison is needed.
        if (list.size() == 1) {
            pointSearch.nearest = (Reward) list.get(0);
        } else {
            Optional preferred = OptionalChain.a(list).a(new QuantityComparator(pointSearch));
            // An empty result from a non-empty candidate list is treated as an illegal state.
            if (!preferred.isPresent()) {
                throw new IllegalStateException();
            }
            pointSearch.nearest = (Reward) preferred.get();
        }
        // Runs after nearest is updated, so the table-size choice is built from the new selection.
        nextQuickFilterFragment.setupTableSizeChoice();
    }

    public NextFilterIdSelector(NextQuickFilterFragment nextQuickFilterFragment) {
        this.fragment = nextQuickFilterFragment;
    }

    private final NextQuickFilterFragment fragment;
}
