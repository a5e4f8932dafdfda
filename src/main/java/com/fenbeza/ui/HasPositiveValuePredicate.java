/*
 * A singleton predicate that accepts hands whose blind bet is above zero. DealCardsHandler uses it
 * to filter its slots.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class HasPositiveValuePredicate implements Predicate {
	private HasPositiveValuePredicate() {
		super();
	}

	static final Predicate INSTANCE = new HasPositiveValuePredicate();

	@Override
	@SuppressWarnings("UnnecessaryParentheses")
	public final boolean test(Object o) {
		return (
			((PlayerHand) o).blindBet > 0
		);
	}
}
