/*
 * Immutable drawable id plus three widths named bronzeW, silverW and goldW, compared and hashed by
 * all four.
 */
package com.fenbeza.ui;

public final class PlayerStatusMetrics {
	public final int drawableRes;
	public final int bronzeW;
	public final int silverW;
	public final int goldW;

	public PlayerStatusMetrics(int i, int i2, int i3, int i4) {
		this.drawableRes = i;
		this.bronzeW = i2;
		this.silverW = i3;
		this.goldW = i4;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PlayerStatusMetrics) {
				PlayerStatusMetrics playerStatusMetrics = (PlayerStatusMetrics) obj;
				if (this.drawableRes == playerStatusMetrics.drawableRes) {
					if (this.bronzeW == playerStatusMetrics.bronzeW) {
						if (this.silverW == playerStatusMetrics.silverW) {
							if (this.goldW == playerStatusMetrics.goldW) {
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
		// For example, 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810. That is the same chain
		// PlayerCardMetrics uses, so equal values hash alike across both classes, while the
		// instanceof check in equals still tells them apart.
		return (((((this.drawableRes * 31) + this.bronzeW) * 31) + this.silverW) * 31) + this.goldW;
	}

	@Override
	public final String toString() {
		return "PlayerStatusMetrics(drawableRes=" + this.drawableRes + ", bronzeW=" + this.bronzeW + ", silverW=" + this.silverW + ", goldW=" + this.goldW + ")";
	}
}
