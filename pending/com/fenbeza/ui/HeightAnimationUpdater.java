/*
 * Drives a row's height and background alpha from an AnimatorHelper on each animation frame,
 * writing the helper's current values into the row view and requesting a new layout.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.controller.listadapters.TablesListAdapter;
import com.fenbeza.controller.listadapters.TablesListAdapter.AnimatorHelper;

public final class HeightAnimationUpdater implements AnimatorUpdateListener {
	private final TablesListAdapter adapter;
	private final View view;
	private final AnimatorHelper helper;
	private final RowHolder holder;
	private final boolean hideAfter;
	
	@Override
	public final void onAnimationUpdate(final Animator2 animation) {
		View view = this.view;
		AnimatorHelper helper = this.helper;
		RowHolder holder = this.holder;
		boolean hideAfter = this.hideAfter;

		// The layout params are changed in place, so the requestLayout call below is needed for
		// the new height to show.
		view.getLayoutParams().height = helper.getHeight();
		holder.setBackgroundAlpha(helper.getAlpha());
		view.requestLayout();

		// Only when hideAfter is set is the static TablesListAdapter.notifyRowChanged hook called
		// for this view, and then after every frame.
		if (hideAfter) TablesListAdapter.notifyRowChanged(view);
	}
	
	public HeightAnimationUpdater(TablesListAdapter adapter, View view, AnimatorHelper helper, RowHolder holder, boolean hideAfter) {
		this.adapter = adapter;
		this.view = view;
		this.helper = helper;
		this.holder = holder;
		this.hideAfter = hideAfter;
	}
}
