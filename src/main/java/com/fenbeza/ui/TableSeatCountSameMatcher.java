/*
 * Compares each lobby filter's count with selector.selected.count, read live, so reassigning the
 * selection changes the result of later tests.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableSeatCountSameMatcher implements Predicate {

	private final TableSelector selector;

	public TableSeatCountSameMatcher(TableSelector selector) {
		this.selector = selector;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter table = (LobbyFilter) object;
		return table.count == this.selector.selected.count;
	}


}
