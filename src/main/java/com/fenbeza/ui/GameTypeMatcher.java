/*
 * Passes rankings whose rank matches the finder's current selection, so buyin changes stay within
 * the selected game type.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class GameTypeMatcher implements Predicate {

	private final TableFinder finder;

	GameTypeMatcher(TableFinder finder) {
		this.finder = finder;
	}

	@Override
	public final boolean test(Object object) {
		Ranking filter = (Ranking) object;
		return filter.rank == this.finder.getSelected().rank;
	}
}
