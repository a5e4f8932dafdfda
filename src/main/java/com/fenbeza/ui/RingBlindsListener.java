/*
 * Forwards a blinds toggle selection to RingQuickFilterFragment.onBlindsSelected, turning the item
 * key back into the list position it was built from; a null key becomes position 0.
 */
package com.fenbeza.ui;

final class RingBlindsListener implements SelectionListener3 {
    final RingQuickFilterFragment fragment;

    @Override
    public final void onSelected(String key) {
        RingQuickFilterFragment.onBlindsSelected(this.fragment, key != null ? Integer.parseInt(key) : 0);
    }

    RingBlindsListener(RingQuickFilterFragment fragment) {
        this.fragment = fragment;
    }
}
