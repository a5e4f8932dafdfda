/*
 * Tests whether a lobby filter's limit equals that of the selector's currently selected entry,
 * dereferencing selected each time test is called.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableBuyinSelectedMatcher implements Predicate {

	private final TableSelector selector;

	public TableBuyinSelectedMatcher(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter table = (LobbyFilter) object;
		return table.limit == this.selector.selected.limit;
	}

}
