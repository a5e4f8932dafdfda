/*
 * Immutable pair of a drawable resource id and a right margin, with equality and hashing over
 * both.
 */
package com.fenbeza.ui;

public final class PlayerAvatarMetrics {
	public final int drawableRes;
	public final int marginRight;

	public PlayerAvatarMetrics(int i, int i2) {
		this.drawableRes = i;
		this.marginRight = i2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PlayerAvatarMetrics) {
				PlayerAvatarMetrics playerAvatarMetrics = (PlayerAvatarMetrics) obj;
				if (this.drawableRes == playerAvatarMetrics.drawableRes) {
					if (this.marginRight == playerAvatarMetrics.marginRight) {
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
		// For example, drawableRes 2 and marginRight 5 hash to 2*31+5 = 67.
		return (this.drawableRes * 31) + this.marginRight;
	}

	@Override
	public final String toString() {
		return "PlayerAvatarMetrics(drawableRes=" + this.drawableRes + ", marginRight=" + this.marginRight + ")";
	}
}
