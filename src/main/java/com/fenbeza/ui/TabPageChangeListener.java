/*
 * Pager listener that keeps the tab layout in step with swipes and forwards every callback to the
 * layout's tabStyle when one is set.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.FlexTabLayout;
import android.support.v4.view.ViewPager;

/**
 * Updates the tab layout on page changes and forwards them to the layout's own listener.
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final FlexTabLayout layout;
	
	private TabPageChangeListener(final FlexTabLayout layout) {
		this.layout = layout;
	}

	public TabPageChangeListener(final FlexTabLayout layout, final byte ignored) {
		this(layout);
	}
	
	@Override
	public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
		// During a swipe, position is the left page and positionOffset is the fraction moved
		// toward the next page, so the tabs and indicator can be drawn between two tabs; the
		// layout is updated on every scroll frame.
		FlexTabLayout.setSelectedPosition(layout, position);
		FlexTabLayout.setScrollOffset(layout, positionOffset);
		FlexTabLayout.updateTabs(layout);
		layout.invalidate();

		if (layout.tabStyle != null) {
			layout.tabStyle.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}
	
	@Override
	public final void onPageScrollStateChanged(final int state) {
		if (layout.tabStyle != null) {
			layout.tabStyle.onPageScrollStateChanged(state);
		}
	}

	@Override
	public final void onPageSelected(final int position) {
		if (layout.tabStyle != null) {
			layout.tabStyle.onPageSelected(position);
		}
	}
}
