/*
 * Strokes a dashed rectangle around the bounds in the theme's colButtonLite colour. setShift, kept
 * by name so a property animator can call it, moves where the path begins on the top edge. It also
 * sets the stroke alpha from the wall clock, so repeated calls fade the border in and out on a
 * two-second cycle.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.fenbeza.platform.R;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

public final class DashedBorderDrawable extends Drawable {

	private final Path path;
	private final Paint paint;
	private final Point point;
	public PropertyAnimator animator;

	public DashedBorderDrawable(Context context) {
		path = new Path();
		paint = new Paint();
		point = new Point();

		Paint paint = this.paint;
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(ThemeResolver.asColors(context).getColor(R.color.colButtonLite));
		paint.setStrokeWidth(2);
		paint.setStrokeJoin(Paint.Join.ROUND);

		paint.setPathEffect(new DashPathEffect(new float[] {5, 3}, 0));
	}

	@Keep
	@KeepName
	public final void setShift(float shift) {
		point.x = (int) shift;

		// blinking
		long t = System.currentTimeMillis() % 2000;
		if (t < 1000) {
			paint.setAlpha((int) (t * 255 / 1000));
		} else {
			paint.setAlpha((int) ((2000 - t) * 255 / 1000));
		}

		updatePath();

		invalidateSelf();
	}

	private void updatePath() {
		Path path = this.path;
		path.reset();
		// The path starts at the shifted x and runs clockwise; close joins it back to that x, so
		// the whole rectangle is always drawn. Only the start of the dash pattern moves, which
		// makes the dashes travel as the shift changes.
		path.moveTo(point.x, getBounds().top);
		path.lineTo(getBounds().right, getBounds().top);
		path.lineTo(getBounds().right, getBounds().bottom);
		path.lineTo(getBounds().left, getBounds().bottom);
		path.lineTo(getBounds().left, getBounds().top);
		path.close();
	}

	@Override
	protected final void onBoundsChange(Rect bounds) {
		// Rebuilds with the stored shift so the outline follows the new bounds.
		updatePath();
	}

	@Override
	public final void draw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}

	/**
	 * External alpha and colour filters are ignored; alpha is set only by setShift.
	 */
	@Override
	public final void setAlpha(int alpha) {
	}

	@Override
	public final void setColorFilter(ColorFilter colorFilter) {
	}

	@Override
	public final int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
