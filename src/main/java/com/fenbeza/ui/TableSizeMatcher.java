/*
 * Passes lobby filters whose variant equals an int size fixed at construction, not the selector's
 * selection.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableSizeMatcher implements Predicate {

	private final int size;

	public TableSizeMatcher(int size) {
		this.size = size;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter filters = (LobbyFilter) object;
		return filters.variant == this.size;
	}
}
