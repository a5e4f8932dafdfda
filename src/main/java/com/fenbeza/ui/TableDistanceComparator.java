/*
 * A reduction step that scores each ranking's weighted distance from the reference ranking and
 * keeps the nearer of the two.
 */
package com.fenbeza.ui;

/**
 * Prefers filter objects that are closest to the given Ranking,
 * with order priority:
 *  rank
 *  buyin
 *  blinds
 *  seat count
 */
final class TableDistanceComparator implements Combiner {

	private final Ranking table;

	TableDistanceComparator(Ranking table) {
		this.table = table;
	}

	@Override
	public final Object combine(Object a, Object b) {
		Ranking firstOption  = (Ranking) a;
		Ranking secondOption = (Ranking) b;

		// The weights 10000, 1000 and 100 place rank above score above small blind above seat, for
		// example: reference (rank 1, score 5, small 2, seat 6), A (1,6,2,9) scores 1000+3=1003,
		// and B (1,5,4,6) scores 200, so B wins.
		int diff1 = Math.abs((this.table.rank - firstOption.rank) * 10000);
		long diff2 = Math.abs((this.table.score - firstOption.score) * 1000L);
		long diff3 = Math.abs((this.table.player.small - firstOption.player.small) * 100L);
		int diff4 = Math.abs(this.table.seat - firstOption.seat);
		int distanceA = (int) ((int) (diff1 + diff2) + diff3) + diff4;

		int diff1b = Math.abs((this.table.rank - secondOption.rank) * 10000);
		long diff2b = Math.abs((this.table.score - secondOption.score) * 1000L);
		long diff3b = Math.abs((this.table.player.small - secondOption.player.small) * 100L);
		int distanceB = (int) ((int) (diff1b + diff2b) + diff3b) + Math.abs(this.table.seat - secondOption.seat);

		// Only a strictly larger first distance selects the second option, so equal distances keep
		// the first.
		return distanceA > distanceB ? secondOption : firstOption;
	}
}
