/*
 * Keeps lobby filters whose level matches the selector's current selection; a null selected entry
 * makes test throw NullPointerException.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableGameTypeFilter implements Predicate {

	private final TableSelector selector;

	public TableGameTypeFilter(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter filter = (LobbyFilter) object;
		return filter.level == this.selector.selected.level;
	}
}
