/*
 * Passes rankings whose rank equals a game type byte fixed at construction; selectByGameType
 * applies it first.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class GameTypeFilter implements Predicate {

	private final byte gameType;

	GameTypeFilter(byte gameType) {
		this.gameType = gameType;
	}

	@Override
	public final boolean test(Object object) {
		Ranking filter = (Ranking) object;
		return filter.rank == this.gameType;
	}
}
