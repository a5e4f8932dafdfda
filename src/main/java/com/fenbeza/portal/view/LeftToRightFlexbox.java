/*
 * A FlexboxLayout whose children always get LeftToRightFlexbox$LayoutParams and whose start and
 * end padding are read as left and right.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;

public class LeftToRightFlexbox extends FlexboxLayout {
	public LeftToRightFlexbox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public FlexboxLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return a(attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LeftToRightFlexbox$LayoutParams(p);
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LeftToRightFlexbox$LayoutParams();
	}

	public final FlexboxLayout.LayoutParams a(AttributeSet attrs) {
		return new LeftToRightFlexbox$LayoutParams(getContext(), attrs);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Params of any other type fail this check, and ViewGroup then converts them through
		// generateLayoutParams(p).
		return p instanceof LeftToRightFlexbox$LayoutParams;
	}

	@Override
	public int getPaddingStart() {
		// Start is always left here, whatever the layout direction.
		return getPaddingLeft();
	}

	@Override
	public int getPaddingEnd() {
		return getPaddingRight();
	}
}
