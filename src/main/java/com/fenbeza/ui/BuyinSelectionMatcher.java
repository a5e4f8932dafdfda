/*
 * Passes rankings whose score equals the finder's currently selected score; the selection is read
 * at each test, not captured.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class BuyinSelectionMatcher implements Predicate {

	private final TableFinder finder;

	BuyinSelectionMatcher(TableFinder finder) {
		this.finder = finder;
	}

	@Override
	public final boolean test(Object object) {
		Ranking filters = (Ranking) object;
		return filters.score == this.finder.getSelected().score;
	}
}
