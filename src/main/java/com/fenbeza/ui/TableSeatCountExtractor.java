/*
 * A singleton extractor that returns a lobby filter's count field, the seat count that the
 * seat-count matchers compare.
 */
package com.fenbeza.ui;

public final class TableSeatCountExtractor implements Extractor {

	public static final Extractor EXTRACTOR = new TableSeatCountExtractor();

	@Override
	public final Object extract(Object object) {
		LobbyFilter data = (LobbyFilter)object;
		return data.count;
	}

	private TableSeatCountExtractor() {}
}
