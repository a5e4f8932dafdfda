/*
 * Passes rankings that match the finder's selection on both rank and score, so getBlinds lists
 * only stakes offered at that type and buyin.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class SameGameTypeAndBuyinMatcher implements Predicate {

	private final TableFinder finder;

	SameGameTypeAndBuyinMatcher(TableFinder finder) {
		this.finder = finder;
	}

	@Override
	public final boolean test(Object object) {
		Ranking filters = (Ranking) object;
		return (this.finder.getSelected().rank == filters.rank) && (this.finder.getSelected().score == filters.score);
	}
}
