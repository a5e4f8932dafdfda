/*
 * Passes rankings whose seat equals the count held in the given Optional; an empty Optional makes
 * test throw.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;
import java.util.Optional;

final class SeatMatcher implements Predicate {

	private final Optional seat;

	SeatMatcher(Optional seat){
		this.seat = seat;
	}

	@Override
	public final boolean test(Object object) {
		Ranking filter = (Ranking) object;
		return filter.seat == (int)this.seat.get();
	}
}
