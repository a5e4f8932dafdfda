/*
 * Passes rankings that share the rank of the finder's current selection; selectByBlinds applies it
 * first to keep the game type.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class GameTypeSelectionMatcher implements Predicate {

	private final TableFinder finder;

	GameTypeSelectionMatcher(TableFinder finder) {
		this.finder = finder;
	}

	@Override
	public final boolean test(Object object) {
		Ranking filters = (Ranking) object;
		return filters.rank == this.finder.getSelected().rank;
	}
}
