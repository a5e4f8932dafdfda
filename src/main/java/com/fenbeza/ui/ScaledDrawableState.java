/*
 * Constant state for ScaledDrawable; each newDrawable call makes a new ScaledDrawable that wraps
 * the same drawable with the same scale as item.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

/**
 * The constant state of a {@link ScaledDrawable}.
 */
final class ScaledDrawableState extends Drawable.ConstantState {

	final ScaledDrawable item;
	
	private ScaledDrawableState(final ScaledDrawable item) {
		this.item = item;
	}

	ScaledDrawableState(final ScaledDrawable item, final byte ignored) {
		this(item);
	}

	@Override
	public final Drawable newDrawable() {
		return new ScaledDrawable(item, (byte) 0);
	}

	@Override
	public final int getChangingConfigurations() {
		// Reports no changing configurations.
		return 0;
	}
}
