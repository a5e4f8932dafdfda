/*
 * Clickable frame whose icon is tinted by activation, using activeColor or inactiveColor with
 * SRC_ATOP and either full or reduced opacity.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A clickable frame whose icon is tinted depending on the activation.
 */
public final class TintedImageFrame extends FrameLayout implements ActivatableView {
	
	public ImageView icon;
	
	public int inactiveColor = 0xFF888888;
	public int activeColor = 0xFF0000FF;
	
	public TintedImageFrame(final Context context) {
		super(context, null, 0);
		setClickable(true);
	}

	@Override
	public final void setActive(final boolean active) {
		// Does nothing until icon is assigned.
		if (icon != null) {
			icon.setColorFilter(active ? activeColor : inactiveColor, PorterDuff.Mode.SRC_ATOP);
			// setImageAlpha exists from Jelly Bean on, and older versions use setAlpha; inactive
			// icons get 178 of 255.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				icon.setImageAlpha(active ? 0xFF : 0xB2);
			} else {
				icon.setAlpha(active ? 0xFF : 0xB2);
			}
		}
	}
}
