/*
 * Draws a light blue X of two stroked diagonals in a square derived from the bounds; intrinsic
 * size comes from the constructor.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public final class CrossDrawable extends AbstractDrawable {
	private final int size;
	private final int inset;
	private final Rect rect = new Rect();
	private final Paint paint;
	private final int width;
	private final int height;

	public CrossDrawable(int width, int height, int strokeWidth, int size) {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.rgb(145, 210, 234));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setStrokeJoin(Paint.Join.ROUND);
		this.size = size;
		inset = size/3;
		this.width = width;
		this.height = height;
	}

	public final int getIntrinsicWidth() {
		return width;
	}

	public final int getIntrinsicHeight() {
		return height;
	}

	protected final void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		final int boundsWidth = bounds.width();
		final int boundsHeight = bounds.height();

		// Both axes scale by bounds width over intrinsic width, keeping the square. Example: size
		// 30, width 60, bounds 120 wide: inset 10, left 20, right 40, top 20 below bounds.top,
		// side 20.
		rect.left = bounds.left + (size - inset)*boundsWidth/width/2;
		rect.right = rect.left + inset*boundsWidth/width;
		rect.top = bounds.top + rect.left - bounds.left;
		rect.bottom = rect.top + inset*boundsWidth/width;
	}

	public final void draw(Canvas canvas) {
		canvas.drawLine(rect.left, rect.top, rect.right, rect.bottom, paint);
		canvas.drawLine(rect.right, rect.top, rect.left, rect.bottom, paint);
	}
}
