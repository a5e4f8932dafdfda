/*
 * A singleton extractor that returns a ranking's score; TableFinder collects distinct sorted
 * buyins from it.
 */
package com.fenbeza.ui;

final class BuyinKeyExtractor implements Extractor {

	static final Extractor EXTRACTOR = new BuyinKeyExtractor();

	private BuyinKeyExtractor() {}

	@Override
	public final Object extract(Object object) {
		Ranking table = (Ranking) object;
		return table.score;
	}
}
