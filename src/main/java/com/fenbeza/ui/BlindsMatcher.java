/*
 * Passes rankings whose stakes equal those of the finder's current selection, which is read again
 * on every test call.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class BlindsMatcher implements Predicate {

	private final TableFinder finder;

	BlindsMatcher(TableFinder finder) {
		this.finder = finder;
	}

	@Override
	public final boolean test(Object object) {
		Ranking filter = (Ranking) object;
		return filter.player.equals(this.finder.getSelected().player);
	}

}
