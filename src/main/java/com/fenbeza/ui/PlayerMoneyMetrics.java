/*
 * Immutable height, text size and top margin, compared and hashed by all three.
 */
package com.fenbeza.ui;

public final class PlayerMoneyMetrics {
	public final int height;
	public final int textSize;
	public final int marginTop;

	public PlayerMoneyMetrics(int i, int i2, int i3) {
		this.height = i;
		this.textSize = i2;
		this.marginTop = i3;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PlayerMoneyMetrics) {
				PlayerMoneyMetrics playerMoneyMetrics = (PlayerMoneyMetrics) obj;
				if (this.height == playerMoneyMetrics.height) {
					if (this.textSize == playerMoneyMetrics.textSize) {
						if (this.marginTop == playerMoneyMetrics.marginTop) {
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
		// For example, 20, 12 and 3 give (20*31+12)*31+3 = 632*31+3 = 19595.
		return (((this.height * 31) + this.textSize) * 31) + this.marginTop;
	}

	@Override
	public final String toString() {
		return "PlayerMoneyMetrics(height=" + this.height + ", textSize=" + this.textSize + ", marginTop=" + this.marginTop + ")";
	}
}
