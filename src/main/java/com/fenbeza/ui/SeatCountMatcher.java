/*
 * Passes rankings whose seat count equals the finder's selection; pickClosest tries this exact
 * match before falling back to the nearest.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class SeatCountMatcher implements Predicate {

	private final TableFinder finder;

	SeatCountMatcher(TableFinder finder) {
		this.finder = finder;
	}

	@Override
	public final boolean test(Object object) {
		Ranking filters = (Ranking) object;

		return filters.seat == this.finder.getSelected().seat;
	}
}
