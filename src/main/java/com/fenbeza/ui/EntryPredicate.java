/*
 * Maps a player state to a Boolean, using a captured table, filter and minimum contribution.
 */
package com.fenbeza.ui;

import java.util.function.Function;

final class EntryPredicate implements Function {
	EntryPredicate(TablePlayer table, int filter, long minContribution) {
		super();
		this.table = table;
		this.filter = filter;
		this.minContribution = minContribution;
	}

	private final TablePlayer table;
	private final int filter;
	private final long minContribution;

	@Override
	@SuppressWarnings("UnnecessaryParentheses")
	public final Object apply(Object o) {
		final TablePlayer table = this.table;
		final int filter = this.filter;
		final long minContribution = this.minContribution;

		PlayerState state = (PlayerState) o;
		// Because && binds tighter than ||, any nonzero status passes. Otherwise the contribution
		// must equal currentBet when currentBet equals the minimum, or be at least the minimum in
		// other cases. The seat must also be the dealer or the filter must be 1 or less.
		return (
			state.status != 0 ||
				(table.currentBet == minContribution ? state.contributed == table.currentBet : state.contributed >= minContribution) &&
					(state.dealer || filter <= 1)
		);
	}
}
