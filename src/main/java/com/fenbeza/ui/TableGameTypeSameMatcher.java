/*
 * Compares each lobby filter's level with that of the selector's selected entry; the selection
 * must be set before any test call.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableGameTypeSameMatcher implements Predicate {

	private final TableSelector selector;

	public TableGameTypeSameMatcher(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter table = (LobbyFilter) object;
		return table.level == this.selector.selected.level;
	}

}
