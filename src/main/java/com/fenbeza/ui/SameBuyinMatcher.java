/*
 * Passes rankings whose score equals the selected one; selectByGameType uses it to keep the buyin
 * when switching type.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class SameBuyinMatcher implements Predicate {

	private final TableFinder finder;

	SameBuyinMatcher(TableFinder finder) {
		this.finder = finder;
	}

	@Override
	public final boolean test(Object object) {
		Ranking options = (Ranking) object;
		return options.score == this.finder.getSelected().score;
	}
}
