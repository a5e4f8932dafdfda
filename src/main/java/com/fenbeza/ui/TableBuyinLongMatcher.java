/*
 * Passes lobby filters whose limit equals a long buyin fixed at construction, independent of the
 * selector's current selection.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableBuyinLongMatcher implements Predicate {

	private final long buyin;

	public TableBuyinLongMatcher(long buyin) {
		this.buyin = buyin;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter filter = (LobbyFilter) object;
		return filter.limit == this.buyin;
	}
}
