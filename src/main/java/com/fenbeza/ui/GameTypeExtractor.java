/*
 * A singleton extractor that returns a ranking's rank byte; TableFinder gathers these into a
 * sorted set.
 */
package com.fenbeza.ui;

final class GameTypeExtractor implements Extractor {

	static final Extractor EXTRACTOR = new GameTypeExtractor();

	private GameTypeExtractor() {}

	@Override
	public final Object extract(Object object) {
		Ranking filter = (Ranking) object;
		return filter.rank;
	}
}
