/*
 * Immutable left and top margin for one side, with value equality over both.
 */
package com.fenbeza.ui;

public final class PlayerCardSideMetrics {
	public final int marginLeft;
	public final int marginTop;

	public PlayerCardSideMetrics(int i, int i2) {
		this.marginLeft = i;
		this.marginTop = i2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PlayerCardSideMetrics) {
				PlayerCardSideMetrics playerCardSideMetrics = (PlayerCardSideMetrics) obj;
				if (this.marginLeft == playerCardSideMetrics.marginLeft) {
					if (this.marginTop == playerCardSideMetrics.marginTop) {
						return true;
					}
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// For example, marginLeft 4 and marginTop 7 hash to 4*31+7 = 131.
		return (this.marginLeft * 31) + this.marginTop;
	}

	@Override
	public final String toString() {
		return "PlayerCardSideMetrics(marginLeft=" + this.marginLeft + ", marginTop=" + this.marginTop + ")";
	}
}
