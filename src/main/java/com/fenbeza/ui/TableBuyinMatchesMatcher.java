/*
 * Compares each lobby filter's limit with the limit of selector.selected, read live, so a null
 * selection makes test throw NullPointerException.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableBuyinMatchesMatcher implements Predicate {

	private final TableSelector selector;

	public TableBuyinMatchesMatcher(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter table = (LobbyFilter) object;
		return table.limit == this.selector.selected.limit;
	}

}
