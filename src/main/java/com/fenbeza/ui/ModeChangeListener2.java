/*
 * Animator listener for a mode change. At start it turns clipping off, applies the alpha given at
 * construction and redraws the switcher; at end it turns clipping back on.
 */
package com.fenbeza.ui;

import com.fenbeza.view.ModeSwitcher$ModeChangeAnimator;

public final class ModeChangeListener2 extends AnimatorListenerAdapter2
{
	final ModeSwitcher$ModeChangeAnimator animator;
	final int alpha;

	public ModeChangeListener2(ModeSwitcher$ModeChangeAnimator animator, int alpha)
	{
		this.animator = animator;
		this.alpha = alpha;
	}

	@Override
	public final void onAnimationEnd(Animator2 animation)
	{
		// The end callback does not reset alpha, so the value set at start remains.
		animator.clipEnabled = true;
	}

	@Override
	public final void onAnimationStart(Animator2 animation)
	{
		animator.clipEnabled = false;
		animator.setAlpha(alpha);
		animator.switcher.invalidate();
	}

}
