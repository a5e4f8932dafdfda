/*
 * Wraps a drawable and, while an AlphaAnimation is attached, lets it set the wrapped drawable's
 * alpha before each draw. It then schedules another invalidation 10 ms later, until the animation
 * returns true and is dropped.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class AnimatedDrawable extends AbstractDrawable {

	private final Drawable drawable;
	private AlphaAnimation animation;

	public AnimatedDrawable(Drawable drawable) {
		this.drawable = drawable;
		this.setBounds(drawable.getBounds());
	}

	public final void setAnimation(AlphaAnimation animation) {
		this.animation = animation;
		invalidateSelf();
	}

	@Override
	public final void draw(Canvas canvas) {
		final int saveCount;
		final boolean stop;
		if (animation != null) {
			saveCount = canvas.save();
			stop = animation.applyAlpha(drawable);
		} else {
			stop = false;
			// -1 marks that no save was made, so restoreToCount below runs only after a real save.
			saveCount = -1;
		}
		drawable.draw(canvas);
		if (saveCount != -1) {
			canvas.restoreToCount(saveCount);
		}
		if (stop) {
			animation = null;
		} else if (animation != null) {
			scheduleSelf(this::invalidateSelf, SystemClock.uptimeMillis() + 10);
		}
	}
}
