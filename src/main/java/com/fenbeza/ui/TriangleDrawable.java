/*
 * Fills a downward-pointing triangle in the lobby_filter_bg colour. Its tip sits at the bottom
 * centre, and its base lies on the top edge, reaching one bounds height to each side of the
 * centre. Its intrinsic size is the lobby_apply_filter_button_size dimension wide and 16 pixels
 * high.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.fenbeza.platform.R;

public final class TriangleDrawable extends AbstractDrawable {

	private final Paint paint;
	private final Path path;

	private int width;
	private int height;

	public TriangleDrawable(Resources resources) {
		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		width = resources.getDimensionPixelSize(R.dimen.lobby_apply_filter_button_size);
		height = 16;

		paint.setColor(resources.getColor(R.color.lobby_filter_bg));
	}

	@Override
	public final int getIntrinsicWidth() {
		return width;
	}

	@Override
	public final int getIntrinsicHeight() {
		return height;
	}

	@Override
	protected final void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

		path.reset();
		path.moveTo(bounds.centerX(), bounds.bottom);
		// With bounds from (0,0) to (100,16) the corners are (50,16), (34,0) and (66,0). The base
		// is always twice the height, whatever the bounds width.
		path.lineTo(bounds.centerX() - bounds.height(), bounds.top);
		path.lineTo(bounds.centerX() + bounds.height(), bounds.top);
		path.close();
	}

	@Override
	public final void draw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}
}
