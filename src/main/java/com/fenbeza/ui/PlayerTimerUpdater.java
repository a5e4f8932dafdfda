/*
 * Redraws a PlayerTimerView and posts itself again to the view's queue until the end time passes
 * or the view stops being VISIBLE.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.view.PlayerTimerView;

public final class PlayerTimerUpdater implements Runnable
{
	final PlayerTimerView view;

	public PlayerTimerUpdater(PlayerTimerView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		// The view is invalidated before the check, so the run that ends the loop still draws once
		// more.
		view.invalidate();
		if (System.currentTimeMillis() < PlayerTimerView.getEndTime(view) && view.getVisibility() == View.VISIBLE)
			view.post(this);
	}

}
