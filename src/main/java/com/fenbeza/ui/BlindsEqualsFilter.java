/*
 * Passes rankings whose stakes equal, by equals, the stakes given at construction, regardless of
 * any current selection.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class BlindsEqualsFilter implements Predicate {

	private final Stakes blinds;

	BlindsEqualsFilter(Stakes blinds) {
		this.blinds = blinds;
	}

	@Override
	public final boolean test(Object object) {
		Ranking filter = (Ranking) object;
		return filter.player.equals(this.blinds);
	}
}
