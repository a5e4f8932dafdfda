package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

import com.fenbeza.portal.view.FlexTabLayout;

/**
 * Sets a delivered drawable as the icon of a tab.
 */
public final class TabIconBinder implements DrawableCallback {

	private final TintedImageFrame tab;
	
	public TabIconBinder(final TintedImageFrame tab) {
		this.tab = tab;
	}
	
	/**
	 * iconName is ignored. The drawable always goes to the tab given at construction.
	 */
	@Override
	public final void onDrawableReady(final String iconName, final Drawable customDrawable) {
		FlexTabLayout.setTabIcon(tab, customDrawable);
	}
}
