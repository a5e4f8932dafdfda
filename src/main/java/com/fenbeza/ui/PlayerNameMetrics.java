/*
 * Immutable text size and top margin pair with value equality.
 */
package com.fenbeza.ui;

public final class PlayerNameMetrics {
	public final int textSize;
	public final int marginTop;

	public PlayerNameMetrics(int i, int i2) {
		this.textSize = i;
		this.marginTop = i2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PlayerNameMetrics) {
				PlayerNameMetrics playerNameMetrics = (PlayerNameMetrics) obj;
				if (this.textSize == playerNameMetrics.textSize) {
					if (this.marginTop == playerNameMetrics.marginTop) {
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
		// For example, textSize 12 and marginTop 3 hash to 12*31+3 = 375.
		return (this.textSize * 31) + this.marginTop;
	}

	@Override
	public final String toString() {
		return "PlayerNameMetrics(textSize=" + this.textSize + ", marginTop=" + this.marginTop + ")";
	}
}
