/*
 * Supplies the buy-in list by asking the fragment's TableFinder on every getIds call, so the list
 * follows later changes to the selector.
 */
package com.fenbeza.ui;

import java.util.List;

final class RingBuyinsSource implements IdListSource {
    final RingQuickFilterFragment fragment;

    @Override
    public final List<Long> getIds() {
        return RingQuickFilterFragment.getSelector(this.fragment).getBuyins();
    }

    RingBuyinsSource(RingQuickFilterFragment fragment) {
        this.fragment = fragment;
    }
}
