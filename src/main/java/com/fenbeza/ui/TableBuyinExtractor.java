/*
 * A singleton, exposed as INSTANCE, that returns a lobby filter's limit field, the value the buyin
 * matchers compare.
 */
package com.fenbeza.ui;

public final class TableBuyinExtractor implements Extractor {

	public static final Extractor INSTANCE = new TableBuyinExtractor();

	@Override
	public final Object extract(Object object) {
		LobbyFilter filter = (LobbyFilter) object;
		return filter.limit;
	}

	private TableBuyinExtractor() {}
}
