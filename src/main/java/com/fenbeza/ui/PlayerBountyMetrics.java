/*
 * Immutable height, top margin and padding held as one value, with equality over all three ints.
 */
package com.fenbeza.ui;

public final class PlayerBountyMetrics {
	public final int height;
	public final int marginTop;
	public final int padding;

	public PlayerBountyMetrics(int i, int i2, int i3) {
		this.height = i;
		this.marginTop = i2;
		this.padding = i3;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PlayerBountyMetrics) {
				PlayerBountyMetrics playerBountyMetrics = (PlayerBountyMetrics) obj;
				if (this.height == playerBountyMetrics.height) {
					if (this.marginTop == playerBountyMetrics.marginTop) {
						if (this.padding == playerBountyMetrics.padding) {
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
		// For example, height 10, marginTop 2 and padding 3 give (10*31+2)*31+3 = 312*31+3 = 9675.
		// Int overflow wraps without error.
		return (((this.height * 31) + this.marginTop) * 31) + this.padding;
	}

	@Override
	public final String toString() {
		return "PlayerBountyMetrics(height=" + this.height + ", marginTop=" + this.marginTop + ", padding=" + this.padding + ")";
	}
}
