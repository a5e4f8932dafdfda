/*
 * Draws two equal rounded stroked frames, the second shifted right and down, with a gray stroke
 * unless the state holds selected and white when it does. onBoundsChange computes the frame
 * rectangle and the shift that draw reuses, so bounds must be set before drawing.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.fenbeza.platform.R;

public final class SelectableFrameDrawable extends AbstractDrawable {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private int offsetX;
	private int offsetY;
	private int strokeSize;
	private int intrinsicWidth;
	private int intrinsicHeight;

	public SelectableFrameDrawable(Context context) {
		strokeSize = context.getResources().getDimensionPixelSize(R.dimen.sb_lobby_icon_stroke_size);
		paint.setStrokeWidth(strokeSize);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		final int sidebarWidth = context.getResources().getDimensionPixelSize(R.dimen.sidebar_width);
		final int sidebarItemHeight = context.getResources().getDimensionPixelSize(R.dimen.sidebar_item_height);
		intrinsicWidth = sidebarWidth * 4/5;
		intrinsicHeight = sidebarItemHeight * 3/5;
	}

	public final boolean isStateful() {
		return true;
	}

	protected final boolean onStateChange(int[] state) {
		if (IntArrays.indexOf(state, android.R.attr.state_selected) == -1) {
			paint.setColor(Color.GRAY);
		} else {
			paint.setColor(Color.WHITE);
		};
		return super.onStateChange(state);
	}

	public final int getIntrinsicWidth() {
		return intrinsicWidth;
	}

	public final int getIntrinsicHeight() {
		return intrinsicHeight;
	}

	public final void draw(Canvas canvas) {
		// Corner radius is three stroke widths.
		canvas.drawRoundRect(rect, 3*strokeSize, 3*strokeSize, paint);
		// second frame, offset
		canvas.save(Canvas.MATRIX_SAVE_FLAG);
		canvas.translate(offsetX, offsetY);
		canvas.drawRoundRect(rect, 3*strokeSize, 3*strokeSize, paint);
		canvas.restore();
	}

	protected final void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		final int fullWidth = bounds.width();
		final int fullHeight = bounds.height();
		// Each frame is four fifths wide and two thirds high, less one stroke, inset by one
		// stroke. Example: bounds 100x60, stroke 2 gives a 78x38 frame at (2,2) and a shift of
		// (17,17), so the second frame ends at (97,57), inside the bounds.
		final int width = fullWidth*4/5 - strokeSize;
		final int height = fullHeight*4/6 - strokeSize;
		offsetX = fullWidth/5 - 3*strokeSize/2;
		offsetY = fullHeight/3 - 3*strokeSize/2;
		rect.set(bounds.left + strokeSize, bounds.top + strokeSize,
				bounds.left + strokeSize + width, bounds.top + strokeSize + height);
	}
}
