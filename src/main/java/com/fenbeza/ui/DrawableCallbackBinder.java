/*
 * Makes the given SeatMapView the callback of each drawable it receives, so the drawables'
 * invalidations reach that view.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;
import java.util.function.Consumer;

final class DrawableCallbackBinder implements Consumer<Drawable>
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
