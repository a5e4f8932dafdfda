/*
 * A singleton extractor that returns a ranking's seat count, boxed as an Integer for seat distance
 * reduction.
 */
package com.fenbeza.ui;

final class SeatCountExtractor implements Extractor {

	static final Extractor EXTRACTOR = new SeatCountExtractor();

	@Override
	public final Object extract(Object object) {
		Ranking filter = (Ranking) object;
		return filter.seat;
	}

	private SeatCountExtractor() {}
}
