/*
 * Strokes three centred horizontal lines, 4 dp wide, laid out from the bounds size. With a tint
 * set, draw picks the colour for the current state, red when the list has no match, and state
 * changes trigger a redraw. mutate returns a separate copy with the same tint, path, colour and
 * filter.
 */
package com.fenbeza.ui;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class LinesDrawable extends AbstractDrawable {

	public ColorStateList tint;

	private final Paint paint;
	private final Path path;

	public LinesDrawable() {
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(DensityUtils.dpToPx(4));
		paint.setStyle(Paint.Style.STROKE);

		this.paint = paint;
		path = new Path();
	}

	private LinesDrawable(LinesDrawable other) {
		this();

		// The tint list is shared with the source, while path and paint settings are copied into
		// this instance's own objects.
		tint = other.tint;
		path.set(other.path);
		paint.setColorFilter(other.paint.getColorFilter());
		paint.setColor(other.paint.getColor());
	}

	@Override
	public final void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public final void setAlpha(int i) {
		paint.setAlpha(i);
		invalidateSelf();
	}

	@Override
	protected final boolean onStateChange(int[] state) {
		if (tint != null) {
			invalidateSelf();
		}
		// Reports no change to the framework; the tinted colour is looked up in draw, so
		// invalidating is enough.
		return false;
	}

	@Override
	protected final void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

		// For 100x40 bounds, o = 10. The top line runs x 10..90 at y 10. The middle uses x1 = (50
		// - 10) / 2 = 20, giving 30..70 at y 20. The bottom uses x2 = (150 - 30) / 4 = 30, giving
		// 20..80 at y 30. Coordinates are relative to 0,0, not to the bounds' left and top.
		float o = bounds.height() / 4f;

		float cX = bounds.width() / 2f;
		float x1 = (bounds.width() / 2f - o) / 2;
		float x2 = (bounds.width() * 3 / 2f - o * 3) / 4;

		path.reset();
		path.moveTo(o, o);
		path.lineTo(bounds.width() - o, o);
		path.moveTo(cX - x1, o * 2);
		path.lineTo(cX + x1, o * 2);
		path.moveTo(cX - x2, bounds.height() - o);
		path.lineTo(cX + x2, bounds.height() - o);
	}

	@Override
	public final void draw(Canvas canvas) {
		if (tint != null) {
			Paint paint = this.paint;
			ColorStateList tint = this.tint;
			paint.setColor(tint.getColorForState(getState(), Color.RED));
		}

		canvas.drawPath(path, paint);
	}

	@Override
	public final Drawable mutate() {
		return new LinesDrawable(this);
	}
}
