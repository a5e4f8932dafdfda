/*
 * Passes rankings whose seat field equals a count fixed at construction; selectBySeats applies it
 * after the three selection filters.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class SeatCountEqualsMatcher implements Predicate {

	private final int seatCount;

	SeatCountEqualsMatcher(int seatCount) {
		this.seatCount = seatCount;
	}

	@Override
	public final boolean test(Object object) {
		Ranking filters = (Ranking) object;
		return filters.seat == this.seatCount;
	}
}
