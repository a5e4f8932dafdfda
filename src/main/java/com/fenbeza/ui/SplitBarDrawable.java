/*
 * Draws a bar as two rectangles: leftPaint covers the first splitPercent of the width and
 * rightPaint covers the rest. The rectangles are only recomputed in updateBounds, which every
 * bounds change calls; after changing splitPercent, call updateBounds to see the change.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A bar drawable split into two painted parts at a percentage of its width.
 */
public final class SplitBarDrawable extends Drawable {
	public final Paint leftPaint = new Paint();
	public final Paint rightPaint = new Paint();
	public int splitPercent;
	private final Rect leftBounds = new Rect();
	private final Rect rightBounds = new Rect();

	@Override
	protected final void onBoundsChange(final Rect bounds) {
		updateBounds(bounds);
	}
	
	public final void updateBounds(final Rect bounds) {
		// Integer maths truncates: a width of 250 at 33 percent gives 82, so the right part starts
		// 82px in.
		final int splitPoint = (bounds.width() * splitPercent) / 100;
		leftBounds.set(bounds.left, bounds.top, bounds.left + splitPoint, bounds.bottom);
		rightBounds.set(leftBounds.right, bounds.top, bounds.right, bounds.bottom);
	}
	
	@Override
	public final void draw(final Canvas canvas) {
		canvas.drawRect(leftBounds, leftPaint);
		canvas.drawRect(rightBounds, rightPaint);
	}

	@Override
	public final void setAlpha(final int alpha) { }

	@Override
	public final void setColorFilter(final ColorFilter cf) { }

	@Override
	public final int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
