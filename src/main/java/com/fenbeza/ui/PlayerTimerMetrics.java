/*
 * Immutable left margin and drawable resource id with value equality.
 */
package com.fenbeza.ui;

public final class PlayerTimerMetrics {
	public final int marginLeft;
	public final int drawableRes;

	public PlayerTimerMetrics(int i, int i2) {
		this.marginLeft = i;
		this.drawableRes = i2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PlayerTimerMetrics) {
				PlayerTimerMetrics playerTimerMetrics = (PlayerTimerMetrics) obj;
				if (this.marginLeft == playerTimerMetrics.marginLeft) {
					if (this.drawableRes == playerTimerMetrics.drawableRes) {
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
		// For example, marginLeft 6 and drawableRes 1 hash to 6*31+1 = 187.
		return (this.marginLeft * 31) + this.drawableRes;
	}

	@Override
	public final String toString() {
		return "PlayerTimerMetrics(marginLeft=" + this.marginLeft + ", drawableRes=" + this.drawableRes + ")";
	}
}
