/*
 * Passes lobby filters whose filter field equals an int id fixed at construction, rather than the
 * selector's current selection.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableBlindsIdMatcher implements Predicate {

	private final int blindsId;

	public TableBlindsIdMatcher(int blindsId) {
		this.blindsId = blindsId;
	}

	@Override
	public final boolean test(Object object) {
		LobbyFilter table = (LobbyFilter) object;

		return table.filter == this.blindsId;
	}


}
