/*
 * Supplies a circular outline for an icon button, which shapes its elevation shadow on Lollipop
 * and later.
 */
package com.fenbeza.ui;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.fenbeza.portal.view.IconButton;

/**
 * Outline provider for buttons to draw them in a circle.
 */
public final class CircleOutlineProvider extends ViewOutlineProvider {
	
	final IconButton button;
	
	public CircleOutlineProvider(final IconButton button) {
		this.button = button;
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public final void getOutline(final View view, final Outline outline) {
		// The oval is a circle of the static button size anchored at the top left, whatever the
		// view's own bounds are.
		outline.setOval(0, 0, IconButton.getButtonSize(), IconButton.getButtonSize());
	}

}
