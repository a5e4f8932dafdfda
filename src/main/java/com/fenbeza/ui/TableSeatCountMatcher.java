/*
 * Passes lobby filters whose count equals the selected entry's count; selector.selected is read on
 * each test and must be non-null.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableSeatCountMatcher implements Predicate {

	private final TableSelector selector;

	public TableSeatCountMatcher(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter filters = (LobbyFilter) object;

		return filters.count == this.selector.selected.count;
	}
}
