package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.portal.view.FlexTabLayout;

/**
 * The tab click listener.
 * Selects the tab's page in the pager when a tab is tapped.
 */
public final class TabClickListener implements View.OnClickListener {
	
	private final FlexTabLayout layout;
	private final int position;
	
	public TabClickListener(final FlexTabLayout layout, final int position) {
		this.layout = layout;
		this.position = position;
	}
	
	@Override
	public final void onClick(final View v) {
		// position is fixed when the listener is created and is passed unchanged to the pager.
		layout.viewPager.setCurrentItem(position);
	}
}
