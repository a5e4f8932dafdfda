package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

/**
 * Makes the view the callback of each drawable so their invalidations redraw it.
 */
final class DrawableCallbackBinder implements Event<Drawable>
{
	private final SeatMapView owner;

	@Override
	public final void accept(Drawable d)
	{
		d.setCallback(owner);
	}

	DrawableCallbackBinder(SeatMapView view)
	{
		this.owner = view;
	}
}
