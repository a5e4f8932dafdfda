/*
 * Passes rankings whose score exactly equals the buyin value captured when the matcher is built.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class BuyinEqualsMatcher implements Predicate {

	private final long buyin;

	BuyinEqualsMatcher(long buyin) {
		this.buyin = buyin;
	}

	@Override
	public final boolean test(Object object) {
		Ranking filters = (Ranking) object;
		return filters.score == this.buyin;
	}
}
