/*
 * Passes lobby filters sharing the selected entry's level; the selector is held by reference, so
 * later changes to selected apply immediately.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableGameTypeMatchesMatcher implements Predicate {

	private final TableSelector selector;

	public TableGameTypeMatchesMatcher(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter table = (LobbyFilter) object;
		return table.level == this.selector.selected.level;
	}

}
