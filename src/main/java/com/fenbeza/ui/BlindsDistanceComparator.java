/*
 * A reduction step that keeps whichever of two stakes has a small blind nearer the fixed reference
 * stakes.
 */
package com.fenbeza.ui;

/**
 * Prefers blinds closest to the current blinds
 */
final class BlindsDistanceComparator implements Combiner {

	private final Stakes blinds;

	BlindsDistanceComparator(Stakes blinds) {
		this.blinds = blinds;
	}

	@Override
	public final Object combine(Object a, Object b) {
		Stakes firstOption = (Stakes) a;
		Stakes secondOption = (Stakes) b;

		long blindsDiffA = Math.abs(this.blinds.small - firstOption.small);
		long blindsDiffB = Math.abs(this.blinds.small - secondOption.small);

		// Ties go to the second option: with reference 10, options 5 and 15 both differ by 5, so
		// 15 is kept.
		return blindsDiffA >= blindsDiffB ? secondOption : firstOption;
	}
}
