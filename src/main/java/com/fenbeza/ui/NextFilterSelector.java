/*
 * Code listener that chooses the Reward for a byte code and syncs the buy-in selector to it.
 * Candidates are the points matching the code. Ties are broken first by buy-in (PointsMatcher4
 * against the search, or else the buy-in of the PointsComparator pick) and then by quantity
 * (QuantityMatcher, or else QuantityComparator2). The result goes to PointSearch.nearest, is
 * pushed to buyinsController, and the table-size choice is rebuilt from it.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.quickstart.NextQuickFilterFragment;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public final class NextFilterSelector implements CodeListener {
    @Override
    public final void onCode(byte b) {
        NextQuickFilterFragment nextQuickFilterFragment = this.fragment;
        PointSearch pointSearch = nextQuickFilterFragment.filterModel;
        List list = OptionalChain.a(pointSearch.points).a(new FieldByteMatcher(b)).a(Collectors.toList());
        // A code that matches no reward is rejected.
        if (list.isEmpty()) {
            throw new IllegalArgumentException();
        }
        Reward selected;
        if (list.size() == 1) {
            selected = (Reward) list.get(0);
        } else {
            // With several matches, keep only those that pass PointsMatcher4 for the current
            // search.
            List sameBuyin = (List) OptionalChain.a(list).a(new PointsMatcher4(pointSearch)).a(Collectors.toList());
            if (sameBuyin.isEmpty()) {
                // No exact buy-in match: fall back to the buy-in of the preferred candidate
                Optional preferred = OptionalChain.a(list).a(new PointsComparator(pointSearch));
                if (!preferred.isPresent()) {
                    throw new IllegalStateException();
                }
                long buyin = ((Reward) preferred.get()).points;
                // Re-filters the whole candidate list to every reward with that buy-in, so the
                // fallback can still leave several.
                sameBuyin = (List) OptionalChain.a(list).a(new PointsMatcher2(buyin)).a(Collectors.toList());
            }
            // For example, if three rewards match the code and two share the chosen buy-in, both
            // go on to the size step; a single survivor is taken directly.
            if (sameBuyin.size() == 1) {
                selected = (Reward) sameBuyin.get(0);
            } else {
                // An exact quantity match via QuantityMatcher wins; QuantityComparator2 is used
                // only when there is none.
                Optional sameSize = OptionalChain.a(sameBuyin).a(new QuantityMatcher(pointSearch)).d();
                if (sameSize.isPresent()) {
                    selected = (Reward) sameSize.get();
                } else {
                    Optional preferredSize = OptionalChain.a(sameBuyin).a(new QuantityComparator2(pointSearch));
                    if (!preferredSize.isPresent()) {
                        throw new IllegalStateException();
                    }
                    selected = (Reward) preferredSize.get();
                }
            }
        }
        pointSearch.nearest = selected;
        // Reads nearest back from the model, which holds the reward just stored.
        nextQuickFilterFragment.buyinsController.select(nextQuickFilterFragment.filterModel.nearest.points);
        // Rebuilt last so the table-size choice reflects the new selection.
        nextQuickFilterFragment.setupTableSizeChoice();
    }

    public NextFilterSelector(NextQuickFilterFragment nextQuickFilterFragment) {
        this.fragment = nextQuickFilterFragment;
    }

    private final NextQuickFilterFragment fragment;
}
