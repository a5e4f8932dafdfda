/*
 * Background values for a player's two sides. The constructor takes the left margin and a
 * drawable, then builds one PlayerBgSideMetrics per side, and both sides share that drawable.
 */
package com.fenbeza.ui;

public final class PlayerBgMetrics {
	final PlayerBgSideMetrics leftSide;
	final PlayerBgSideMetrics rightSide;
	private final int leftSideMarginLeft;
	private final int rightSideMarginLeft;
	private final int drawableRes;

	public PlayerBgMetrics(int i, int i2) {
		this.leftSideMarginLeft = i;
		// The right margin is fixed at 20 whatever the arguments, so two instances can differ only
		// in the left margin or the drawable.
		this.rightSideMarginLeft = 20;
		this.drawableRes = i2;
		this.leftSide = new PlayerBgSideMetrics(this.leftSideMarginLeft, this.drawableRes);
		this.rightSide = new PlayerBgSideMetrics(this.rightSideMarginLeft, this.drawableRes);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			// The side objects are not compared. They are built only from the three ints checked
			// here, so equal ints imply equal sides.
			if (obj instanceof PlayerBgMetrics) {
				PlayerBgMetrics playerBgMetrics = (PlayerBgMetrics) obj;
				if (this.leftSideMarginLeft == playerBgMetrics.leftSideMarginLeft) {
					if (this.rightSideMarginLeft == playerBgMetrics.rightSideMarginLeft) {
						if (this.drawableRes == playerBgMetrics.drawableRes) {
							return true;
						}
					}
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// For example, left margin 3 and drawable 1 give (3*31+20)*31+1 = 113*31+1 = 3504.
		return (((this.leftSideMarginLeft * 31) + this.rightSideMarginLeft) * 31) + this.drawableRes;
	}

	@Override
	public final String toString() {
		return "PlayerBgMetrics(leftSideMarginLeft=" + this.leftSideMarginLeft + ", rightSideMarginLeft=" + this.rightSideMarginLeft + ", drawableRes=" + this.drawableRes + ")";
	}
}
