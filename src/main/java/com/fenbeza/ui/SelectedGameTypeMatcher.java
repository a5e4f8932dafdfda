/*
 * Passes rankings whose rank equals the finder's selected rank; it is the first filter that
 * selectBySeats applies.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class SelectedGameTypeMatcher implements Predicate {

	private final TableFinder finder;

	SelectedGameTypeMatcher(TableFinder finder) {
		this.finder = finder;
	}

	@Override
	public final boolean test(Object object) {
		Ranking table = (Ranking) object;
		return table.rank == this.finder.getSelected().rank;
	}
}
