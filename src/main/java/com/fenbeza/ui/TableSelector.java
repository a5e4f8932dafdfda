/*
 * Holds an array of lobby filters plus a public selected entry that the selector-based matchers
 * read directly. nearestTables filters a caller's list with GFieldFilter and, when nothing passes,
 * reduces the list with ClosestGComparator and keeps the entries GMatchesBoundFilter accepts
 * against that result. selectBySize reduces a list to a single entry. Distinct level bytes are
 * collected once into a TreeSet at construction.
 */
package com.fenbeza.ui;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Optional;
import java.util.stream.Collectors;

// narrows the available lobby filters down to the ones closest to the current selection
public final class TableSelector {

	private final Set<Byte> gameTypes;
	public final LobbyFilter[] tables;
	/**
	 * Public and not set by the constructor, so callers must assign it before using any matcher
	 * that reads it.
	 */
	public LobbyFilter selected;

	public TableSelector(LobbyFilter[] tables) {
		this.tables = tables;
		this.gameTypes = OptionalChain.of(tables)
			.map(TableGameTypeExtractor.EXTRACTOR)
			.collect(Collectors.toCollection(TreeSet::new));
	}

	public final List<LobbyFilter> nearestTables(List<LobbyFilter> tables) {
		List<LobbyFilter> suggestions = OptionalChain.of(tables)
			.filter(new GFieldFilter(this))
			.collect(Collectors.toList());

		// nothing matched, so fall back to the tables matching the nearest one
		if(suggestions.isEmpty()) {
			Optional<LobbyFilter> nearest = OptionalChain.of(tables)
									   .reduce(new ClosestGComparator(this));

			if(!nearest.isPresent()) {
				throw new IllegalStateException("no nearest");
			}

			// Every entry that GMatchesBoundFilter accepts against the reduced result is returned,
			// so the list can hold several entries.
			return OptionalChain.of(tables)
				.filter(new GMatchesBoundFilter(nearest))
				.collect(Collectors.toList());
		}

		return suggestions;
	}

	public final LobbyFilter selectBySize(List<LobbyFilter> tables) {
		Optional<LobbyFilter> closest = OptionalChain.of(tables)
							.reduce(new ClosestHComparator(this));

		if(!closest.isPresent()) {
			throw new IllegalStateException("no filter for table size");
		}

		return closest.get();
	}

	public final byte[] getGameTypes() {
		byte[] gameTypes = new byte[this.gameTypes.size()];
		int i            = 0;

		// TreeSet iteration is ascending, so the returned bytes come out sorted.
		for(Byte gameType : this.gameTypes) {
			gameTypes[i++] = gameType;
		}

		return gameTypes;
	}

}
