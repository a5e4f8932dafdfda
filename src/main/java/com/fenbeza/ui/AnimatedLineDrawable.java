/*
 * Draws a white round-joined line that grows to full length. The constructor animates the drawable
 * level from 0 to 10000 over 200 ms, each level change invalidates, and draw moves one endpoint by
 * level/10000.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

public final class AnimatedLineDrawable extends AbstractDrawable {
	private final Point start;
	private final Point end;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Returning true reports a visible change, so each animated level step causes a redraw.
	 */
	protected final boolean onLevelChange(int level) {
		invalidateSelf();
		return true;
	}

	public AnimatedLineDrawable(int startX, int startY, int endX, int endY, int stroke) {
		// Bounds span both points in either order, matching the intrinsic size.
		setBounds(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY));
		this.start = new Point(startX, startY);
		this.end = new Point(endX, endY);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(stroke);
		paint.setStrokeJoin(Paint.Join.ROUND);
		setLevel(0);
		PropertyAnimator.ofInt(this, "level", new int[] {0, 10000}).withDuration(200).start();
	}

	public final int getIntrinsicWidth() {
		return Math.abs(end.x - start.x);
	}

	public final int getIntrinsicHeight() {
		return Math.abs(end.y - start.y);
	}

	public final void draw(Canvas canvas) {
		final int level = getLevel();
		if (level==10000)
			canvas.drawLine(start.x, start.y, end.x, end.y, paint);
		else if (start.y<end.y) { 
			final int newStartX = (int)(level*1.0f/10000*start.x + end.x*(1.0f - level*1.0f/10000));
			final int newStartY = (int)(level*1.0f/10000*start.y + end.y*(1.0f - level*1.0f/10000));
			canvas.drawLine(newStartX, newStartY, end.x, end.y, paint);
		} else {
			final int newEndX = (int)(level*1.0f/10000*end.x + start.x*(1.0f - level*1.0f/10000));
			final int newEndY = (int)(level*1.0f/10000*end.y + start.y*(1.0f - level*1.0f/10000));
			canvas.drawLine(start.x, start.y, newEndX, newEndY, paint);
		}
	}
}
