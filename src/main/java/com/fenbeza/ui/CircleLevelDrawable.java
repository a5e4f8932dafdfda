/*
 * Draws a white disc with a grey outline, centred in the bounds. Its radius scales with the
 * drawable level: 0 to 10000 maps to 0 to half the bounds width. setVisible with restart animates
 * the level over 150 ms, up to 10000 when showing and down to 0 when hiding. When hiding, a
 * listener then hides the drawable for real.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class CircleLevelDrawable extends AbstractDrawable {

	private final Paint fillPaint;
	private final Paint strokePaint;

	private final RectF bounds;
	private final int size;

	private PropertyAnimator animator;

	public CircleLevelDrawable(int size, int paddingStroke) {
		fillPaint = new Paint();
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bounds = new RectF();

		this.size = size;

		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.WHITE);

		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.GRAY);
		strokePaint.setStrokeWidth(paddingStroke);

		setLevel(10000);
	}

	@Override
	public final boolean setVisible(boolean visible, boolean restart) {
		boolean changed = true;
		if (!visible && restart) {
			// Hiding with restart skips super and reports a change. HideOnEndListener later calls
			// setVisible(false, false), which takes the else branch, really hides the drawable and
			// sets level 0.
			animator = PropertyAnimator.ofInt(this, "level", new int[]{0});
			animator.setDuration(150);
			animator.addListener(new HideOnEndListener(this));
			animator.start();
		} else {
			changed = super.setVisible(visible, restart);
			if (changed) {
				// A shrink animation still running is cancelled so it cannot overwrite the level
				// set below.
				if (animator != null) {
					animator.cancel();
					animator = null;
				}
				if (visible) {
					if (restart) {
						animator = PropertyAnimator.ofInt(this, "level", new int[]{10000});
						animator.setDuration(150);
						animator.start();
					} else {
						setLevel(10000);
					}
				} else {
					setLevel(0);
				}

			}
		}
		return changed;
	}

	@Override
	protected final boolean onLevelChange(int level) {
		// Width 200 at level 5000 gives 200 / 2 * 5000 / 10000 = 50, a circle 100 pixels across.
		// Halving happens before scaling, so an odd width loses a pixel.
		int size = getBounds().width() / 2 * level / 10000;
		int x = getBounds().centerX();
		int y = getBounds().centerY();

		bounds.left = x - size;
		bounds.top = y - size;
		bounds.right = x + size;
		bounds.bottom = y + size;

		invalidateSelf();
		return true;
	}

	@Override
	public final int getIntrinsicWidth() {
		return size;
	}

	@Override
	public final int getIntrinsicHeight() {
		return size;
	}

	@Override
	protected final void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		this.bounds.set(bounds);
		onLevelChange(getLevel());
	}

	@Override
	public final void draw(Canvas canvas) {
		// Level 0 draws nothing, so a fully shrunk circle leaves no dot behind.
		if (getLevel() > 0) {
			canvas.drawOval(bounds, fillPaint);
			canvas.drawOval(bounds, strokePaint);
		}
	}
}
