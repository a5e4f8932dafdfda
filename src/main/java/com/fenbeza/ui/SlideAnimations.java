/*
 * Slides views in or out along x or y while fading them, staggering the start of each view and
 * returning the length of the staggered sequence. slideIn and slideOut use the default 30 ms
 * stagger and 250 ms duration; slide takes its own timings and an optional action that runs when
 * the last view's animation ends.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.platform.FenbeZa;

import java.util.Comparator;

public final class SlideAnimations {

	private static long itemDelay = 30;

	private static long duration = 250;


	public static long slideIn(final int direction, View... views) {
		return slide(true, direction, itemDelay, duration, null, views);
	}

	public static long slideOut(final int direction, View... views) {
		return slide(false, direction, itemDelay, duration, null, views);
	}

	// direction 0 and 1 move the views along x, 2 and 3 along y
	public static long slide(final boolean show, final int direction, long itemDelayMillis,
							 long durationMillis, final Runnable endRunnable, final View... views) {
		ViewPropertyAnimator lastAnimator = null;
		// Views being shown start transparent and views being hidden start opaque; targetAlpha
		// below is the opposite value.
		final float invertedAlpha = show ? 0f : 1f;		
		final float alpha = invertedAlpha;
		
		final int translation;
		
		OptionalChain.of(views).forEach(view -> {
			AlphaUtils.setAlpha(view, alpha);
			view.setVisibility(View.VISIBLE);
		});
		
		// the reference view sets the translation distance
		View view = views.length == 0 ? null : OptionalChain.of(views).min((Comparator<View>) (v1, v2) -> direction < 2 ? v1.getWidth() - v2.getWidth() : v1.getHeight() - v2.getHeight()).get();
		// The distance comes from the smallest view along the axis: its width for x, or four times
		// its height for y. With no views the distance is 0.
		translation = view == null ? 0 : direction < 2 ? view.getWidth() : view.getHeight() * 4;

		
		// Views being shown start offset and move to 0; views being hidden start at 0 and move
		// away. So direction 0 moves toward negative x in both cases, and direction 1 moves toward
		// positive x.
		switch (direction) {
			case 0 :
				if (show) OptionalChain.of(views).forEach(v -> AlphaUtils.setTranslationX(v, translation));
				else OptionalChain.of(views).forEach(v -> AlphaUtils.setTranslationX(v, 0));
				break;
			case 1 :
				if (show) OptionalChain.of(views).forEach(v -> AlphaUtils.setTranslationX(v, -translation));
				else OptionalChain.of(views).forEach(v -> AlphaUtils.setTranslationX(v, 0));
				break;
			case 2 :
				if (show) OptionalChain.of(views).forEach(v -> AlphaUtils.setTranslationY(v, translation));
				else OptionalChain.of(views).forEach(v -> AlphaUtils.setTranslationY(v, 0));
				break;
			case 3 :
				if (show) OptionalChain.of(views).forEach(v -> AlphaUtils.setTranslationY(v, -translation));
				else OptionalChain.of(views).forEach(v -> AlphaUtils.setTranslationY(v, 0));
				break;
		}
		float targetAlpha = invertedAlpha == 1f ? 0f : 1f;
		long itemDelay = itemDelayMillis;
		long duration = durationMillis;
		if (FenbeZa.DEBUG) {
			// Debug builds animate with no delay and no duration.
			itemDelay = duration = 0;
		}
		long delayMillis = 0;
		long totalAnimationTime = duration;
		lastAnimator = null;
		for (View v : views) {
			lastAnimator = ViewAnimator2.animate(v);
			lastAnimator.alpha(targetAlpha);
			
			if (show) {
				switch (direction) {
					case 0 :
					case 1 :
						lastAnimator.translationX(0);
						break;
					case 2 :
					case 3 :
						lastAnimator.translationY(0);
						break;
				}
			} else {
				switch (direction) {
					case 0 :
						lastAnimator.translationX(-translation); 
						break;
					case 1 :
						lastAnimator.translationX(translation);
						break;
					case 2 :
						lastAnimator.translationY(-translation);
						break;
					case 3 :
						lastAnimator.translationY(translation);
						break;
				}
			}
			
			lastAnimator.startDelay(delayMillis);
			lastAnimator.duration(totalAnimationTime);
			delayMillis += itemDelay;
			// Each later view starts itemDelay later and also lasts itemDelay longer. Example with
			// three views, 30 ms and 250 ms: delays are 0, 30 and 60, durations are 250, 280 and
			// 310, and 340 is returned.
			totalAnimationTime += itemDelay;
		}
		
		// Only the animator of the last view in the array gets the end listener.
		if (lastAnimator != null && endRunnable != null)
			lastAnimator.listener(new RunnableEndListener(endRunnable));
		
		return totalAnimationTime;
	}
}
