package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.controller.listadapters.TablesListAdapter;

public final class HeightAnimationListener extends AnimatorListenerAdapter2 {
	final TablesListAdapter adapter;
	final boolean collapsing;
	final RowHolder holder;
	final View view;
	final int targetHeight;
	final boolean shouldNotify;
	
	public HeightAnimationListener(TablesListAdapter adapter, boolean collapsing, RowHolder holder, View view, int targetHeight, boolean shouldNotify) {
		super();
		this.adapter = adapter;
		this.collapsing = collapsing;
		this.holder = holder;
		this.view = view;
		this.targetHeight = targetHeight;
		this.shouldNotify = shouldNotify;
	}
	
	/**
	 * At the end, sets the row to its target height and chooses the selected background when
	 * expanding. Collapsing hides the title first.
	 */
	@Override public final void onAnimationEnd(final Animator2 animation) {
		if (collapsing) holder.hideTitle();
		
		view.getLayoutParams().height = targetHeight;
		holder.setSelectedBackground(!collapsing);
		view.requestLayout();
		if (shouldNotify) TablesListAdapter.notifyRowSettled(view);
	}
}
