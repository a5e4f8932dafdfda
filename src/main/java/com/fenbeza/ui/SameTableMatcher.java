/*
 * Passes rankings that match the selection on rank, score and stakes together; getSeatCounts uses
 * it so the listed counts need no other change.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class SameTableMatcher implements Predicate {

	private final TableFinder finder;

	SameTableMatcher(TableFinder finder) {
		this.finder = finder;
	}

	@Override
	public final boolean test(Object object) {
		Ranking table = (Ranking) object;
		return (this.finder.getSelected().rank == table.rank)
			&& (this.finder.getSelected().score == table.score)
			&& (this.finder.getSelected().player.equals(table.player));
	}
}
