package com.fenbeza.ui;

import com.fenbeza.view.SeatSchemeView;

public final class SeatAnimationEndListener extends AnimatorListenerAdapter2
{
	final SeatSchemeView view;

	public SeatAnimationEndListener(SeatSchemeView view)
	{
		this.view = view;
	}

	/**
	 * Hides the pin at animation end without restarting it, then requests a redraw.
	 */
	@Override
	public final void onAnimationEnd(Animator2 animation)
	{
		SeatSchemeView.getPin(view).setVisible(false, false);
		SeatSchemeView.getPin(view).invalidateSelf();  
	}

}
