/*
 * A singleton extractor that returns a ranking's stakes; TableFinder lists distinct sorted blinds
 * from it.
 */
package com.fenbeza.ui;

final class BlindsKeyExtractor implements Extractor {

	static final Extractor EXTRACTOR = new BlindsKeyExtractor();

	private BlindsKeyExtractor() {
	}

	@Override
	public final Object extract(Object object) {
		Ranking filters = (Ranking) object;
		return filters.player;
	}
}
