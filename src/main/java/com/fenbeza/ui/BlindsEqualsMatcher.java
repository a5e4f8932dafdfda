/*
 * Passes rankings whose stakes equal the fixed stakes given at construction; the comparison uses
 * equals, not identity.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class BlindsEqualsMatcher implements Predicate {

	private final Stakes blinds;

	BlindsEqualsMatcher(Stakes blinds) {
		this.blinds = blinds;
	}

	@Override
	public final boolean test(Object object) {
		Ranking filters = (Ranking) object;
		return filters.player.equals(this.blinds);
	}
}
