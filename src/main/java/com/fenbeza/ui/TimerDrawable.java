/*
 * Draws a countdown bar: a rounded rectangle, colored from a state list, clipped horizontally to
 * the share of time left. startWithSeconds or startUntil sets endTime and durationMillis, then
 * runs TickRunnable, which redraws every 200 ms until endTime. cancel zeroes endTime, unschedules
 * the ticker and hides the bar.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import com.fenbeza.platform.R;
import android.support.v4.content.ContextCompat;

public final class TimerDrawable extends Drawable {
	private final ShapeDrawable shapeDrawable;
	private final ClipDrawable clipDrawable;
    private final ColorStateList colorStateList;
	private final TickRunnable ticker;
	private int durationMillis;
	private long endTime;

	public TimerDrawable(Context context) {
		super();
        colorStateList = ContextCompat.getColorStateList(context, R.color.sb_table_bg);
		int radius = context.getResources().getDimensionPixelSize(R.dimen.sidebar_table_corner_radius);

		this.shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{(float)radius, (float)radius,
				(float)radius, (float)radius, (float)radius, (float)radius, (float)radius, (float)radius}, null, null));
		// Gravity 3 is LEFT and orientation 1 is HORIZONTAL, so the left part stays; level 10000
		// shows full width.
		this.clipDrawable = new ClipDrawable(this.shapeDrawable, 3, 1);
		this.ticker = new TickRunnable(this);

	}

	public static final long getEndTime(TimerDrawable drawable) {
		return drawable.endTime;
	}

	protected final boolean onStateChange(int[] state) {
		// The default of -1 is opaque white.
		this.shapeDrawable.getPaint().setColor(this.colorStateList.getColorForState(state, -1));
		return true;
	}

	protected final void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		this.clipDrawable.setBounds(bounds);
	}

	public final void startWithSeconds(long currentTime, int seconds) {
		setVisible(true, true);
        shapeDrawable.getPaint().setColor(colorStateList.getColorForState(getState(), -1));
		durationMillis = seconds*1000;
		endTime = currentTime + durationMillis;
		ticker.run();
	}

	public final void startUntil(long currentTime, long endTime) {
		setVisible(true, true);
        shapeDrawable.getPaint().setColor(colorStateList.getColorForState(getState(), -1));
		durationMillis = (int)(endTime - currentTime);
		this.endTime = endTime;
		ticker.run();
	}

	public final void draw(Canvas canvas) {
		long currentTime = System.currentTimeMillis();
		if (currentTime<=endTime) {
			int boundsWidth = getBounds().width();
			// Example: width 200, duration 30 s, 15 s left gives multiplier 50, barWidth 100 and
			// level 5000, showing half.
			int multiplier = 10000/boundsWidth;
			int barWidth = (int)(boundsWidth*(endTime - currentTime)/durationMillis);
			this.clipDrawable.setLevel(barWidth*multiplier);
			this.clipDrawable.draw(canvas);
		}
	}

	public final void setAlpha(int alpha) {
		this.shapeDrawable.getPaint().setAlpha(alpha);
	}

	public final void setColorFilter(ColorFilter colorFilter) {
	}

	public final int getOpacity() {
		return PixelFormat.OPAQUE;
	}

	public final void cancel() {
		// Zero puts endTime in the past, so draw skips and a running tick stops re-posting.
		endTime = 0;
		unscheduleSelf(this.ticker);
		setVisible(false, true);
	}
}
