/*
 * Tests a lobby filter's level against selector.selected.level, dereferencing the public selected
 * field on each call instead of capturing it.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableGameTypeMatcher implements Predicate {

	private final TableSelector selector;

	public TableGameTypeMatcher(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter options = (LobbyFilter) object;
		return options.level == this.selector.selected.level;
	}
}
