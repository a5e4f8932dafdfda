/*
 * Passes rankings with the selected rank; getBuyins uses it so only buyins of the current game
 * type are listed.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class SameGameTypeMatcher implements Predicate {

	private final TableFinder finder;

	SameGameTypeMatcher(TableFinder finder) {
		this.finder = finder;
	}

	@Override
	public final boolean test(Object object) {
		Ranking table = (Ranking) object;
		return this.finder.getSelected().rank == table.rank;
	}
}
