/*
 * Keeps lobby filters sharing the selected entry's limit; the selector is held by reference, so
 * later reassignments of selected take effect immediately.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableBuyinSameMatcher implements Predicate {

	private final TableSelector selector;

	public TableBuyinSameMatcher(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter table = (LobbyFilter) object;
		return table.limit == this.selector.selected.limit;
	}

}
