/*
 * Passes lobby filters whose limit equals the selected entry's limit; reassigning
 * selector.selected changes the result of later tests.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableBuyinMatcher implements Predicate {

	private final TableSelector selector;

	public TableBuyinMatcher(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter options = (LobbyFilter) object;
		return options.limit == this.selector.selected.limit;
	}
}
