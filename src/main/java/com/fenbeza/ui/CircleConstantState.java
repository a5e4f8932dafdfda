/*
 * Constant state for CircleDrawable: newDrawable builds a new CircleDrawable sharing the source's
 * oval rectangle, and no configuration changes are reported.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

final class CircleConstantState extends Drawable.ConstantState {

	final CircleDrawable drawable;

	CircleConstantState(CircleDrawable drawable) {
		this.drawable = drawable;
	}

	@Override
	public final Drawable newDrawable() {
		return new CircleDrawable(drawable);
	}

	@Override
	public final int getChangingConfigurations() {
		return 0;
	}
}
