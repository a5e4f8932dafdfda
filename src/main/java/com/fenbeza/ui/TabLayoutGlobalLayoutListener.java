package com.fenbeza.ui;

import android.view.ViewTreeObserver;

import com.fenbeza.portal.view.FlexTabLayout;

/**
 * Syncs the tab layout with its pager once it has been laid out, then stops listening.
 */
public final class TabLayoutGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final FlexTabLayout layout;
	
	public TabLayoutGlobalLayoutListener(final FlexTabLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onGlobalLayout() {
		final FlexTabLayout layout = this.layout;

		// Removed first, so this runs only after the first layout. It then selects the pager's
		// page, scrolls to that tab and refreshes the tabs.
		ViewUtils2.removeLayoutListener(layout, this);
		
		FlexTabLayout.setSelectedPosition(layout, FlexTabLayout.getViewPager(layout).getCurrentItem());
		FlexTabLayout.scrollToTab(layout, FlexTabLayout.getSelectedPosition(layout));
		FlexTabLayout.requestLayoutAllTabs(layout);
		FlexTabLayout.updateTabs(layout);
	}
}
