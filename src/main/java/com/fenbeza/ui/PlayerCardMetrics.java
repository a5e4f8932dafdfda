/*
 * Holds left and right margin pairs and exposes them as two PlayerCardSideMetrics, built once in
 * the constructor and never replaced.
 */
package com.fenbeza.ui;

public final class PlayerCardMetrics {
	final PlayerCardSideMetrics leftSide;
	final PlayerCardSideMetrics rightSide;
	private final int leftSideMarginLeft;
	private final int leftSideMarginTop;
	private final int rightSideMarginLeft;
	private final int rightSideMarginTop;

	/**
	 * Arguments run leftMarginLeft, leftMarginTop, rightMarginLeft, rightMarginTop. The first two
	 * become leftSide and the last two become rightSide.
	 */
	public PlayerCardMetrics(int i, int i2, int i3, int i4) {
		this.leftSideMarginLeft = i;
		this.leftSideMarginTop = i2;
		this.rightSideMarginLeft = i3;
		this.rightSideMarginTop = i4;
		this.leftSide = new PlayerCardSideMetrics(this.leftSideMarginLeft, this.leftSideMarginTop);
		this.rightSide = new PlayerCardSideMetrics(this.rightSideMarginLeft, this.rightSideMarginTop);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			// Compares the four raw margins rather than the side objects, which are derived from
			// them.
			if (obj instanceof PlayerCardMetrics) {
				PlayerCardMetrics playerCardMetrics = (PlayerCardMetrics) obj;
				if (this.leftSideMarginLeft == playerCardMetrics.leftSideMarginLeft) {
					if (this.leftSideMarginTop == playerCardMetrics.leftSideMarginTop) {
						if (this.rightSideMarginLeft == playerCardMetrics.rightSideMarginLeft) {
							if (this.rightSideMarginTop == playerCardMetrics.rightSideMarginTop) {
								return true;
							}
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
		// For example, margins 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 1026*31+4 = 31810.
		return (((((this.leftSideMarginLeft * 31) + this.leftSideMarginTop) * 31) + this.rightSideMarginLeft) * 31) + this.rightSideMarginTop;
	}

	@Override
	public final String toString() {
		return "PlayerCardMetrics(leftSideMarginLeft=" + this.leftSideMarginLeft + ", leftSideMarginTop=" + this.leftSideMarginTop + ", rightSideMarginLeft=" + this.rightSideMarginLeft + ", rightSideMarginTop=" + this.rightSideMarginTop + ")";
	}
}
