/*
 * A reduction step that keeps whichever lobby filter has a variant nearer the selector's selected
 * variant.
 */
package com.fenbeza.ui;

public final class TableSizeComparator implements Combiner {
	private final TableSelector selector;

	public TableSizeComparator(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final Object combine(Object a, Object b) {
		LobbyFilter firstOption  = (LobbyFilter)a;
		LobbyFilter secondOption = (LobbyFilter)b;

		int distanceA = Math.abs(firstOption.variant - this.selector.selected.variant);
		int distanceB = Math.abs(secondOption.variant - this.selector.selected.variant);

		// Ties keep the first: with selected 6, variants 4 and 8 both differ by 2, so a is
		// returned.
		return distanceA > distanceB ? b : a;
	}
}
