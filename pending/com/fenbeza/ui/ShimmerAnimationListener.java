/*
 * Moves a ShimmerFrameLayout's mask on each animation frame. The first animated value is clamped
 * to [0, 1] and blends the position from the geometry's offset (at 0) to its centre (at 1). For
 * example, offsetX 10, centerX 50 and value 0.5 give maskX 30. Each axis is written and
 * invalidated only when its truncated int value changes.
 */
package com.fenbeza.ui;

import com.fenbeza.view.ShimmerFrameLayout;

public final class ShimmerAnimationListener implements AnimationUpdateListener
{
	private final ShimmerFrameLayout view;

	@Override
	public final void onAnimationUpdate(ValueAnimator2 animation)
	{
		float value = Math.max(0F, Math.min(1F, (float)(animation.values != null && animation.values.length > 0 ? animation.values[0].getValue() : null)));
		int maskX = (int)(value * view.geometry.centerX + view.geometry.offsetX * (1F - value));
		
	    if (view.maskX != maskX)
	    {
	      view.maskX = maskX;
	      view.invalidate();
	    }
	    
	    int maskY = (int)(view.geometry.offsetY * (1F - value) + value * view.geometry.centerY);
	    if (view.maskY != maskY)
	    {
	      view.maskY = maskY;
	      view.invalidate();
	    }
	}

	public ShimmerAnimationListener(ShimmerFrameLayout view)
	{
		this.view = view;
	}

}
