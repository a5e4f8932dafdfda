/*
 * Passes lobby filters whose limit equals the limit of the selector's selected entry; that entry
 * must be set before testing, or test throws.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableBuyinCheckMatcher implements Predicate {

	private final TableSelector selector;

	public TableBuyinCheckMatcher(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter filter = (LobbyFilter) object;
		return filter.limit == this.selector.selected.limit;
	}

}
