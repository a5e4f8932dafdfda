/*
 * A singleton extractor that returns a ranking's seat count; getSeatCounts gathers distinct sorted
 * values from it.
 */
package com.fenbeza.ui;

final class SeatCountKeyExtractor implements Extractor {

	static final Extractor EXTRACTOR = new SeatCountKeyExtractor();

	private SeatCountKeyExtractor() {
	}

	@Override
	public final Object extract(Object object) {
		Ranking filters = (Ranking) object;
		return filters.seat;
	}
}
