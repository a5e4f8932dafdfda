/*
 * A singleton extractor that returns a ranking's score, boxed, for buyin distance reduction.
 */
package com.fenbeza.ui;

final class BuyinExtractor implements Extractor {

	static final Extractor EXTRACTOR = new BuyinExtractor();

	private BuyinExtractor() {}

	@Override
	public final Object extract(Object object) {
		Ranking filter = (Ranking) object;
		return filter.score;
	}
}
