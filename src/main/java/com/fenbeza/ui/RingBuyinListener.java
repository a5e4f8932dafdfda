/*
 * Passes a buy-in picked in the buy-in controller straight to
 * RingQuickFilterFragment.onBuyinSelected for the fragment it was built with.
 */
package com.fenbeza.ui;

final class RingBuyinListener implements TimeListener {
    final RingQuickFilterFragment fragment;

    @Override
    public final void onTime(long buyin) {
        RingQuickFilterFragment.onBuyinSelected(this.fragment, buyin);
    }

    RingBuyinListener(RingQuickFilterFragment fragment) {
        this.fragment = fragment;
    }
}
