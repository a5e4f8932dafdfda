/*
 * Supplies an id list from the fragment's PointSearch: its points pass through TierMatcher2,
 * PointsGetter and the further chain steps a() and b(), and are collected into a List.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.quickstart.NextQuickFilterFragment;

import java.util.List;
import java.util.stream.Collectors;

public final class NextFilterListProvider implements IdListSource {
    @Override
    public final List getIds() {
        PointSearch pointSearch = this.fragment.filterModel;
        // A new list is built from the current points on every call, so it follows the latest
        // model state.
        return (List) OptionalChain.a(pointSearch.points).a(new TierMatcher2(pointSearch)).a(PointsGetter.INSTANCE).a().b().a(Collectors.toList());
    }

    public NextFilterListProvider(NextQuickFilterFragment nextQuickFilterFragment) {
        this.fragment = nextQuickFilterFragment;
    }

    private final NextQuickFilterFragment fragment;
}
