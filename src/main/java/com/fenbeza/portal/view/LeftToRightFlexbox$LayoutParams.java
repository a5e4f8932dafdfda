package com.fenbeza.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Adds the wrapContent flag read by HackedFlexbox. It starts false, since no constructor sets it.
 * Start and end margins return the left and right margins.
 */
public final class LeftToRightFlexbox$LayoutParams extends FlexboxLayout.LayoutParams {
	public boolean wrapContent;

	public LeftToRightFlexbox$LayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LeftToRightFlexbox$LayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}

	public LeftToRightFlexbox$LayoutParams() {
		// Wrap in both directions, as FlexboxLayout's own default params
		super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

	}

	@Override
	public final int getMarginStart() {
		return leftMargin;
	}

	@Override
	public final int getMarginEnd() {
		return rightMargin;
	}
}
