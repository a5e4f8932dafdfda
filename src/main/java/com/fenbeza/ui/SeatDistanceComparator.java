/*
 * A reduction step over boxed seat counts that keeps whichever one lies nearer the fixed reference
 * count.
 */
package com.fenbeza.ui;

/**
 * Prefers seat counts closest to the given seat count
 */
final class SeatDistanceComparator implements Combiner {

	private final int seat;

	SeatDistanceComparator(int seat) {
		this.seat = seat;
	}

	@Override
	public final Object combine(Object a, Object b) {
		Integer firstOption = (Integer) a;
		Integer secondOption = (Integer) b;

		int seatDiffA = Math.abs(this.seat - firstOption);
		int seatDiffB = Math.abs(this.seat - secondOption);

		// Ties go to the second argument: with reference 6, options 4 and 8 both differ by 2, so 8
		// is kept.
		return seatDiffA >= seatDiffB ? secondOption : firstOption;
	}
}
