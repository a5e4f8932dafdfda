/*
 * Forwards a table-size toggle selection to RingQuickFilterFragment.onTableSizeSelected, parsing
 * the key back into its list position; a null key becomes position 0.
 */
package com.fenbeza.ui;

final class RingTableSizeListener implements SelectionListener3 {
    final RingQuickFilterFragment fragment;

    @Override
    public final void onSelected(String key) {
        RingQuickFilterFragment.onTableSizeSelected(this.fragment, key != null ? Integer.parseInt(key) : 0);
    }

    RingTableSizeListener(RingQuickFilterFragment fragment) {
        this.fragment = fragment;
    }
}
