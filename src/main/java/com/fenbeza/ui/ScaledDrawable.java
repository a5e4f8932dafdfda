/*
 * Wraps a drawable so that its reported intrinsic size is multiplied by scale, while drawing is
 * left to the wrapper. Its constant state builds copies with the same wrapped drawable and scale.
 */
package com.fenbeza.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * A drawable wrapper which scales the intrinsic size of the wrapped drawable.
 */
final class ScaledDrawable extends DrawableWrapper {
	private final float scale;
	private ScaledDrawableState constantState = new ScaledDrawableState(this, (byte) 0);

	ScaledDrawable(final ScaledDrawable other, final byte ignored) {
		this(other);
	}

	ScaledDrawable(final Drawable drawable, final float scale) {
		super(drawable);
		this.scale = scale;
	}

	private ScaledDrawable(final ScaledDrawable other) {
		this(other.getDrawable(), other.scale);
	}

	@Override
	protected final void onBoundsChange(final Rect bounds) {
		super.onBoundsChange(bounds);
	}

	@Override
	public final int getIntrinsicWidth() {
		// The product is truncated: 24px at scale 1.5 gives 36, and at scale 0.3 gives 7.
		return (int)(super.getIntrinsicWidth() * scale);
	}

	@Override
	public final int getIntrinsicHeight() {
		return (int)(super.getIntrinsicHeight() * scale);
	}

	@Override
	public final Drawable mutate() {
		// Returns a new wrapper over the same wrapped drawable instead of this instance.
		return new ScaledDrawable(this);
	}

	@Override
	public final Drawable.ConstantState getConstantState() {
		return constantState;
	}
}
