/*
 * A singleton extractor that maps a ranking to its stakes, for closest-blinds reduction.
 */
package com.fenbeza.ui;

final class BlindsExtractor implements Extractor {

	static final Extractor EXTRACTOR = new BlindsExtractor();

	@Override
	public final Object extract(Object object) {
		Ranking filter = (Ranking) object;
		return filter.player;
	}

	private BlindsExtractor() {}
}
