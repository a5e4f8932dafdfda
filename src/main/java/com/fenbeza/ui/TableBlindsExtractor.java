/*
 * A singleton extractor that returns a lobby filter's filter field, the same value the blinds
 * matchers compare.
 */
package com.fenbeza.ui;

public final class TableBlindsExtractor implements Extractor {

	public static final Extractor EXTRACTOR = new TableBlindsExtractor();

	@Override
	public final Object extract(Object object) {
		LobbyFilter table = (LobbyFilter)object;
		return table.filter;
	}

	private TableBlindsExtractor() {}
}
