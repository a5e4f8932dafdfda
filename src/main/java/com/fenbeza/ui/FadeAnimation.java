/*
 * Linear alpha fade from startAlpha to endAlpha, given as fractions of 1, over 300 ms timed from
 * construction on the wall clock.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

public final class FadeAnimation implements AlphaAnimation {

	private final long duration;
	private final long endTime;
	private final float startAlpha;
	private final float endAlpha;

	public FadeAnimation(float startAlpha, float endAlpha) {
		this.duration = 300;
		this.endTime = System.currentTimeMillis() + duration;
		this.startAlpha = startAlpha;
		this.endAlpha = endAlpha;
	}

	@Override
	public final boolean applyAlpha(Drawable drawable) {
		long timeLeft = endTime - System.currentTimeMillis();
		// Past the end time it reports finished and leaves the alpha as last set.
		if (timeLeft < 0) {
			return true;
		} else {
			// With start 0, end 1 and 150 ms left: 255 * (1 - 1 * 150 / 300) = 127.5, truncated to
			// 127.
			drawable.setAlpha((int) (255f * (endAlpha - (endAlpha - startAlpha) * timeLeft * 1f / duration)));
			return false;
		}
	}
}
