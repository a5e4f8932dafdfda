/*
 * Passes rankings whose score equals a buyin fixed at construction, unlike the matchers that read
 * the selection.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class BuyinMatcher implements Predicate {

	private final long buyin;

	BuyinMatcher(long buyin) {
		this.buyin = buyin;
	}

	@Override
	public final boolean test(Object object) {
		Ranking options = (Ranking) object;
		return options.score == this.buyin;
	}
}
