/*
 * Compares each lobby filter's level with selector.selected.level, reading the selection live so
 * that reassigning it changes later results.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableGameTypeEqualsMatcher implements Predicate {

	private final TableSelector selector;

	public TableGameTypeEqualsMatcher(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter filters = (LobbyFilter) object;
		return filters.level == this.selector.selected.level;
	}
}
