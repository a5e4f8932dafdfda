/*
 * Passes lobby filters whose count equals an int seat count fixed at construction, not the
 * selector's current selection.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableSeatCountIntMatcher implements Predicate {

	private final int seatCount;

	public TableSeatCountIntMatcher(int seatCount) {
		this.seatCount = seatCount;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter table = (LobbyFilter) object;
		return table.count == this.seatCount;
	}
}
