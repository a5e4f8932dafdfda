/*
 * Passes lobby filters whose filter field equals that of the selector's public selected entry,
 * which is read on every test call.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableBlindsMatcher implements Predicate {

	private final TableSelector selector;

	public TableBlindsMatcher(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter table = (LobbyFilter) object;
		return table.filter == this.selector.selected.filter;
	}
}
