/*
 * Draws one player seat as a prebuilt circle bitmap placed by seat index, picking the red, yellow,
 * white or normal image by state, and can blink it. All instances share one SeatBitmaps through a
 * soft reference, which is rebuilt once cleared. BlinkRunnable, posted with scheduleSelf, toggles
 * blinkOn while blinking stays set. setHighlighted starts or stops blinking only while blink is
 * enabled.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.SystemClock;

import java.lang.ref.SoftReference;

public final class CachedBlinkDrawable extends AbstractDrawable {
	private static SoftReference<SeatBitmaps> sharedCache;
	private final SeatBitmaps bitmaps;
	private final Runnable blinkTask = new BlinkRunnable(this);
	boolean blinkOn;
	boolean blinking;
	private boolean highlighted;
	private boolean selected;
	private boolean blinkEnabled;

	public CachedBlinkDrawable(Resources resources, int playerIndex, int playerCount) {
		super();
		// Reuse the shared bitmaps unless the reference was never set or has been cleared under
		// memory pressure.
		SeatBitmaps sr = sharedCache == null ? null : sharedCache.get();
		if (sr == null) {
			sr = new SeatBitmaps(resources);
			sharedCache = new SoftReference<SeatBitmaps>(sr);
		}
		bitmaps = sr;
		final int seatIndex = SeatLayouts.getSeatIndex(playerIndex, playerCount);
		// A square of side 2*radius centered on the seat point.
		setBounds(bitmaps.seatCenters[seatIndex].x - bitmaps.radius, bitmaps.seatCenters[seatIndex].y - bitmaps.radius,
				bitmaps.seatCenters[seatIndex].x + bitmaps.radius, bitmaps.seatCenters[seatIndex].y + bitmaps.radius);
	}

	public final void draw(Canvas canvas) {
		// While blinking, nothing is drawn in the off phase; red outranks yellow, which outranks
		// white.
		if (!blinking || blinkOn)
			canvas.drawBitmap(blinkEnabled ? bitmaps.redBitmap :
				(highlighted ? bitmaps.yellowBitmap :
					(selected ? bitmaps.whiteBitmap : bitmaps.normalBitmap)), getBounds().left, getBounds().top, null);
	}

	public final int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	/**
	 * Unscheduling first stops a second timer from being queued by repeated calls.
	 */
	private void updateBlink(boolean shouldBlink) {
		if (shouldBlink) {
			unscheduleSelf(blinkTask);
			blinking = true;
			blinkOn = true;
			scheduleSelf(blinkTask, SystemClock.uptimeMillis() + 1000);
		} else {
			blinking = false;
			unscheduleSelf(blinkTask);
		}
	}

	public final void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		if (blinkEnabled) {
			updateBlink(highlighted);
		}
		invalidateSelf();
	}

	protected final boolean onStateChange(int[] state) {
		final boolean oldSelected = selected;
		selected = IntArrays.contains(state, android.R.attr.state_selected);
		return selected != oldSelected;
	}

	public final void setBlinkEnabled(boolean blinkEnabled) {
		this.blinkEnabled = blinkEnabled;
		if (!blinkEnabled) {
			updateBlink(false);
		}
		invalidateSelf();
	}

	public final void setVisibleWithBlink(boolean visible) {
		if (!visible) {
			setHighlighted(false);
			updateBlink(false);
		}
		setVisible(visible, true);
		invalidateSelf();
	}
}
