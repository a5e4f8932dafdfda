/*
 * Passes lobby filters whose level equals the level of the selector's selected entry; selected
 * must be assigned before test runs, or it throws.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableGameTypeCheckMatcher implements Predicate {

	private final TableSelector selector;

	public TableGameTypeCheckMatcher(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter filter = (LobbyFilter) object;
		return filter.level == this.selector.selected.level;
	}

}
