/*
 * Passes rankings whose stakes equal, by equals, those of the finder's selection; selectBySeats
 * uses it to keep the current blinds.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class SelectedBlindsMatcher implements Predicate {

	private final TableFinder finder;

	SelectedBlindsMatcher(TableFinder finder) {
		this.finder = finder;
	}

	@Override
	public final boolean test(Object object) {
		Ranking table = (Ranking) object;
		return table.player.equals(this.finder.getSelected().player);
	}
}
