package com.fenbeza.ui;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Optional;
import java.util.stream.Collectors;

// picks one of the available table filters, staying as close as possible to the current selection
// whenever the game type, buyin, blinds or seat count is changed
public final class TableFinder {

	// currently selected filter
	Ranking selected;
	/**
	 * Every selection is taken from this array; the selectors never build new entries.
	 */
	private final Ranking[] tables;
	private final Set<Byte> gameTypes;

	public TableFinder(Ranking[] tables) {
		this.tables = tables;
		// TreeSet keeps the distinct rank values in ascending order, so getGameTypes returns them
		// sorted and without duplicates.
		this.gameTypes = OptionalChain.of(tables)
									  .map(GameTypeExtractor.EXTRACTOR)
									  .collect(Collectors.toCollection(TreeSet::new));
	}

	/**
	 * Must be called with a non-null entry before any selectBy or list getter, since they read
	 * selected without a null check.
	 */
	public final void setSelected(Ranking selected) {
		this.selected = selected;
	}

	/**
	 * Returns the entry TableDistanceComparator prefers over all tables; an empty tables array
	 * raises IllegalStateException.
	 */
	public final Ranking findNearest(Ranking table) {
		Optional<Ranking> reduce = OptionalChain.of(this.tables).reduce(new TableDistanceComparator(table));

		if(!reduce.isPresent()) {
			throw new IllegalStateException();
		}

		return reduce.get();
	}

	public final Ranking getSelected() {
		return this.selected;
	}

	/**
	 * Keeps the selection's rank, score and player and changes only seat; the first match in array
	 * order wins.
	 */
	public final void selectBySeats(int seats) {
		Optional<Ranking> first = OptionalChain.of(this.tables)
											   .filter(new SelectedGameTypeMatcher(this))
											   .filter(new SelectedBuyinMatcher(this))
											   .filter(new SelectedBlindsMatcher(this))
											   .filter(new SeatCountEqualsMatcher(seats))
											   .findFirst();

		if(!first.isPresent()) {
			throw new IllegalArgumentException("no filter with capacity: " + seats);
		}

		this.selected = first.get();
	}

	/**
	 * Keeps rank and score, switches to the given blinds, and keeps the current seat when such an
	 * entry exists.
	 */
	public final void selectByBlinds(Stakes blinds) {
		List<Ranking> options = OptionalChain.of(this.tables)
			                                 .filter(new GameTypeSelectionMatcher(this))
			                                 .filter(new BuyinSelectionMatcher(this))
			                                 .filter(new BlindsEqualsFilter(blinds))
			                                 .collect(Collectors.toList());

		if(options.isEmpty()) {
			throw new IllegalArgumentException("no filter with blinds: " + blinds);
		}

		// An exact seat match comes first, so the seat count only changes when it has to.
		for(int i = 0; i < options.size(); ++i) {
			if(options.get(i).seat == this.selected.seat) {
				this.selected = options.get(i);

				return;
			}
		}

		// select by closest seat count
		int currentDifference = 20;
		int i                 = 0;
		int index             = 0;

		// Strict less-than keeps the earliest option on a tie; if every option is 20 or more seats
		// away, index stays 0. Example: seat 6 with options 9 and 2 gives 3 and 4, so 9 is chosen.
		for(; i < options.size(); ++i) {
			int seatDifference = Math.abs(options.get(i).seat - this.selected.seat);

			if(seatDifference < currentDifference) {
				index             = i;
				currentDifference = seatDifference;
			}
		}

		this.selected = options.get(index);
	}

	/**
	 * Keeps rank and switches score to buyin; further ties are broken by blinds, then by seat
	 * count.
	 */
	public final void selectByBuyin(long buyin) {
		List<Ranking> options = OptionalChain.of(this.tables)
			                                 .filter(new GameTypeMatcher(this))
			                                 .filter(new BuyinMatcher(buyin))
			                                 .collect(Collectors.toList());

		if(options.isEmpty()) {
			throw new IllegalArgumentException("no buyin: " + buyin);
		}

		if(options.size() == 1) {
			this.selected = options.get(0);

			return;
		}

		// there are multiple with the same buyin, so prioritize based on equal blinds
		List<Ranking> blindsOptions = narrowByBlinds(options);

		// A single blinds match ends the search; otherwise seat count decides.
		if(blindsOptions.size() == 1) {
			this.selected = blindsOptions.get(0);

			return;
		}

		// there are still multiple options, so prioritize based on seat count
		this.selected = pickClosest(blindsOptions);
	}

	/**
	 * Preference order: same score, else nearest score on that rank; then same or nearest blinds;
	 * then same or nearest seat.
	 */
	public final void selectByGameType(byte gameType) {
		// find any tables for the given game type
		List<Ranking> levelOptions = OptionalChain.of(this.tables)
			                                      .filter(new GameTypeFilter(gameType))
			                                      .collect(Collectors.toList());

		// if there are none for that game type, the game type is invalid
		if(levelOptions.isEmpty()) {
			throw new IllegalArgumentException("invalid gameType " + gameType);
		}

		// otherwise try to prioritize tables with equal buyin
		List<Ranking> buyinOptions = OptionalChain.of(levelOptions)
			                                      .filter(new SameBuyinMatcher(this))
			                                      .collect(Collectors.toList());

		// no tables had an equivalent buyin, so get the closest buyin to the current one, and get all with that level
		if(buyinOptions.isEmpty()) {
			// Nearest score by absolute difference. Example: current 50 with options 20 and 100
			// gives 30 and 50, so 20 is chosen and every entry with that score is kept.
			Optional<Long> buyin = OptionalChain.of(levelOptions)
				                                .map(BuyinExtractor.EXTRACTOR)
				                                .reduce(new BuyinDistanceComparator(this));

			if(!buyin.isPresent()) {
				// number of collected items is zero -- internal implementation error
				throw new IllegalStateException();
			}

			buyinOptions = OptionalChain.of(levelOptions)
				                        .filter(new BuyinEqualsMatcher(buyin.get()))
				                        .collect(Collectors.toList());
		}

		// there is only one with the exact buyin on that level
		if(buyinOptions.size() == 1) {
			this.selected = buyinOptions.get(0);

			return;
		}

		// select by equivalent blinds from the number of tables with equal buyin
		List<Ranking> blinds = narrowByBlinds(buyinOptions);
		if(blinds.size() == 1) {
			this.selected = blinds.get(0);

			return;
		}

		// now we have multiple tables with the same buyin and blinds, so we must compare seats
		this.selected = pickClosest(blinds);
	}

	/**
	 * Takes the first entry with the current seat, else the first with the nearest seat count;
	 * needs a non-empty list.
	 */
	private Ranking pickClosest(List<Ranking> options) {
		Optional<Ranking> seatOptions = OptionalChain.of(options)
			                                         .filter(new SeatCountMatcher(this))
			                                         .findFirst();

		if(seatOptions.isPresent()) {
			return seatOptions.get();

		}

		// no tables with the same seat count were found, so get the closest one
		int currentSeat = this.selected.seat;

		Optional<Integer> closestSeatCount = OptionalChain.of(options)
			                                              .map(SeatCountExtractor.EXTRACTOR)
			                                              .reduce(new SeatDistanceComparator(currentSeat));

		if(!closestSeatCount.isPresent()) {
			// number of collected items is zero -- internal implementation error
			throw new IllegalStateException();
		}
		// get cannot fail: closestSeatCount was taken from these same options.
		return OptionalChain.of(options)
			                .filter(new SeatMatcher(closestSeatCount))
			                .findFirst()
			                .get();
	}

	/**
	 * Returns entries whose player equals the current one; if none, the entries whose player
	 * equals the one with the nearest small.
	 */
	private List<Ranking> narrowByBlinds(List<Ranking> levelOptions) {
		List<Ranking> blindsOptions = OptionalChain.of(levelOptions)
			                                       .filter(new BlindsMatcher(this))
			                                       .collect(Collectors.toList());

		if(blindsOptions.isEmpty()) {
			// none of the levelOptions tables had the same blinds, so get the closest blinds to the current one
			Stakes blinds = this.selected.player;
			// Distance uses only small. Example: current 5 with options 2 and 10 gives 3 and 5, so
			// 2 wins.
			Optional<Stakes> closestBlinds = OptionalChain.of(levelOptions)
				                                          .map(BlindsExtractor.EXTRACTOR)
				                                          .reduce(new BlindsDistanceComparator(blinds));

			if(!closestBlinds.isPresent()) {
				throw new IllegalStateException();
			}

			blindsOptions = OptionalChain.of(levelOptions)
				                         .filter(new BlindsEqualsMatcher(closestBlinds.get()))
				                         .collect(Collectors.toList());
		}
		return blindsOptions;
	}

	/**
	 * Copies into a fresh array, so callers cannot change the stored set.
	 */
	public final byte[] getGameTypes() {
		byte[] gameTypes = new byte[this.gameTypes.size()];
		int i            = 0;

		for(Byte gameType : this.gameTypes) {
			gameTypes[i++] = gameType;
		}

		return gameTypes;
	}

	/**
	 * Distinct score values for the selected rank, in ascending order.
	 */
	public final List<Long> getBuyins() {
		return OptionalChain.of(this.tables)
			                .filter(new SameGameTypeMatcher(this))
			                .map(BuyinKeyExtractor.EXTRACTOR)
							.distinct()
							.sorted()
			                .collect(Collectors.toList());
	}

	/**
	 * Distinct player values for the selected rank and score, sorted.
	 */
	public final List<Stakes> getBlinds() {
		return OptionalChain.of(this.tables)
			                .filter(new SameGameTypeAndBuyinMatcher(this))
							.map(BlindsKeyExtractor.EXTRACTOR)
							.distinct()
							.sorted()
							.collect(Collectors.toList());
	}

	/**
	 * Distinct seat counts for the selected rank, score and player, ascending.
	 */
	public final List<Integer> getSeatCounts() {
		return OptionalChain.of(this.tables)
							.filter(new SameTableMatcher(this))
							.map(SeatCountKeyExtractor.EXTRACTOR)
							.distinct()
							.sorted()
							.collect(Collectors.toList());
	}

}
