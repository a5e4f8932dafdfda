/*
 * Removes the given SeatMapView from its parent; the parent must be a ViewGroup.
 */
package com.fenbeza.ui;

import android.view.ViewGroup;

final class ViewRemover implements Runnable
{
	private final SeatMapView owner;

	@Override
	public final void run()
	{
		((ViewGroup)owner.getParent()).removeView(owner);
	}

	ViewRemover(SeatMapView view)
	{
		this.owner = view;
	}

}
