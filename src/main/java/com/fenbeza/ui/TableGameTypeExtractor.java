/*
 * A singleton extractor that returns a lobby filter's level byte; TableSelector collects these
 * into a sorted set.
 */
package com.fenbeza.ui;

final class TableGameTypeExtractor implements Extractor {

	static final Extractor EXTRACTOR = new TableGameTypeExtractor();

	private TableGameTypeExtractor() {}

	@Override
	public final Object extract(Object object) {
		LobbyFilter table = (LobbyFilter)object;
		return table.level;
	}
}
