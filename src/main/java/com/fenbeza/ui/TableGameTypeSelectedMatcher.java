/*
 * Keeps lobby filters whose level equals selector.selected.level, read fresh on every call, so
 * results follow reassignment of the selection.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableGameTypeSelectedMatcher implements Predicate {

	private final TableSelector selector;

	public TableGameTypeSelectedMatcher(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter table = (LobbyFilter) object;
		return table.level == this.selector.selected.level;
	}
}
