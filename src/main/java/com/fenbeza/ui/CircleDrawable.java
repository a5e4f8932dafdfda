/*
 * Fills a translucent black oval, alpha 179 of 255, inset by padding inside a size-by-size square.
 * The oval rectangle is fixed at construction and shared with copies made through the constant
 * state; mutate returns such a copy rather than this instance.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CircleDrawable extends AbstractDrawable {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds;

	@Override
	public final ConstantState getConstantState() {
		return constantState;

	}

	private final CircleConstantState constantState = new CircleConstantState(this);

	public CircleDrawable(int size, int padding) {
		bounds = new RectF(padding, padding, size - padding, size - padding);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.argb(179, 0, 0, 0));
	}

	CircleDrawable(CircleDrawable drawable) {
		// Shares the same RectF instance, so the copy draws the identical oval.
		bounds = drawable.bounds;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.argb(179, 0, 0, 0));
	}

	@Override
	public final void draw(Canvas canvas) {
		canvas.drawOval(bounds, paint);
	}

	@Override
	public final Drawable mutate() {
		return constantState.newDrawable();
	}
}
