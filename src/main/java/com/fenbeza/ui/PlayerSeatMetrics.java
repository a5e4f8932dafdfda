/*
 * Keeps two drawable resource ids and returns one of them according to the current PlayerMetrics
 * scale.
 */
package com.fenbeza.ui;

public final class PlayerSeatMetrics {
	private final int drawableResEn;
	private final int drawableResRu;

	public PlayerSeatMetrics(int i, int i2) {
		this.drawableResEn = i;
		this.drawableResRu = i2;
	}

	/**
	 * The scale is read on every call, not at construction, so the same instance can return
	 * different ids if the scale changes. Any scale other than 2 gives drawableResEn.
	 */
	public final int getDrawableRes() {
		AvatarViewMetricsProvider provider = PlayerMetrics.provider;
		// scale 2 selects the Russian drawable
		if (PlayerMetrics.getScale() == 2) {
			return this.drawableResRu;
		}
		return this.drawableResEn;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PlayerSeatMetrics) {
				PlayerSeatMetrics playerSeatMetrics = (PlayerSeatMetrics) obj;
				if (this.drawableResEn == playerSeatMetrics.drawableResEn) {
					if (this.drawableResRu == playerSeatMetrics.drawableResRu) {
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
		// Hashing and equality cover both ids, whichever one getDrawableRes currently returns.
		return (this.drawableResEn * 31) + this.drawableResRu;
	}

	@Override
	public final String toString() {
		return "PlayerSeatMetrics(drawableResEn=" + this.drawableResEn + ", drawableResRu=" + this.drawableResRu + ")";
	}
}
