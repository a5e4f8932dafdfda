/*
 * Passes rankings whose score equals the finder's selected score; selectBySeats uses it to hold
 * the buyin fixed.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class SelectedBuyinMatcher implements Predicate {

	private final TableFinder finder;

	SelectedBuyinMatcher(TableFinder finder) {
		this.finder = finder;
	}

	@Override
	public final boolean test(Object object) {
		Ranking table = (Ranking) object;
		return table.score == this.finder.getSelected().score;
	}
}
