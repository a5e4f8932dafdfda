/*
 * Immutable left margin and drawable resource id for one side, compared and hashed by both values.
 */
package com.fenbeza.ui;

public final class PlayerBgSideMetrics {
	public final int marginLeft;
	public final int drawableRes;

	public PlayerBgSideMetrics(int i, int i2) {
		this.marginLeft = i;
		this.drawableRes = i2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PlayerBgSideMetrics) {
				PlayerBgSideMetrics playerBgSideMetrics = (PlayerBgSideMetrics) obj;
				if (this.marginLeft == playerBgSideMetrics.marginLeft) {
					if (this.drawableRes == playerBgSideMetrics.drawableRes) {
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
		// For example, marginLeft 20 and drawableRes 1 hash to 20*31+1 = 621.
		return (this.marginLeft * 31) + this.drawableRes;
	}

	@Override
	public final String toString() {
		return "PlayerBgSideMetrics(marginLeft=" + this.marginLeft + ", drawableRes=" + this.drawableRes + ")";
	}
}
