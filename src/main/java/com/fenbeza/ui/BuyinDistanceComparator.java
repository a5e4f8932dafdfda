package com.fenbeza.ui;

/**
 * Prefers the buyin closest to the buyin of the selected filter object
 */

final class BuyinDistanceComparator implements Combiner {

	private final TableFinder finder;

	BuyinDistanceComparator(TableFinder finder) {
		this.finder = finder;
	}

	@Override
	public final Object combine(Object a, Object b) {
		Long firstOption = (Long) a;
		Long secondOption = (Long) b;

		long buyinDiffA = Math.abs(this.finder.getSelected().score - firstOption);
		long buyinDiffB = Math.abs(this.finder.getSelected().score - secondOption);

		// On a tie the second argument wins. Example: selected 50 with 40 and 60 returns 60.
		return buyinDiffA >= buyinDiffB ? secondOption : firstOption;
	}
}
