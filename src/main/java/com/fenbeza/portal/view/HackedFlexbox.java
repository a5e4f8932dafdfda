/*
 * Keeps a list of children that asked to match the parent across the flex direction. When this
 * layout wraps its content, it measures them small first, then measures them again at exactly the
 * size the other children produced.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Records children whose height (in a row, flex direction 0) or width (otherwise) is MATCH_PARENT. These are
 * stretched after measuring.
 */
public class HackedFlexbox extends LeftToRightFlexbox {
	private List<View> matchParentViews = new ArrayList<>();

	public HackedFlexbox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		// Direction 0 checks height and any other direction checks width; -1 is MATCH_PARENT. Only
		// the params in place when the child is added count.
		if (getFlexDirection() == 0) {
			if (child.getLayoutParams().height == -1) matchParentViews.add(child);
		} else {
			if (child.getLayoutParams().width == -1) matchParentViews.add(child);
		}
	}

	@Override
	public void onViewRemoved(View child) {
		super.onViewRemoved(child);
		// Keeps the list in step with the children, so stretched sizes are not applied to detached
		// views.
		matchParentViews.remove(child);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// When this layout wraps its content, the match_parent children are first measured as wrap_content
		// or zero and afterwards stretched to the size this layout was measured to.
		boolean isVertical = (getFlexDirection() == 0);
		boolean isWrap = (isVertical ? getLayoutParams().height : getLayoutParams().width) == ViewGroup.LayoutParams.WRAP_CONTENT;
		boolean allWrapPriority = true;
		if(isWrap) {
			// The wrapContent flags are checked only when every child is in the list; otherwise
			// allWrapPriority stays true and the rewrite below runs.
			if(matchParentViews.size() >= getChildCount())
				for(View v : matchParentViews) {
					LeftToRightFlexbox$LayoutParams lp = (LeftToRightFlexbox$LayoutParams)v.getLayoutParams();
					allWrapPriority &= lp.wrapContent;
				}

			if(allWrapPriority) {
				for(int i=0; i<matchParentViews.size(); i++) {
					View v = matchParentViews.get(i);
					LeftToRightFlexbox$LayoutParams lp = (LeftToRightFlexbox$LayoutParams)v.getLayoutParams();
					// The layout params are changed in place, so the child no longer reads as
					// MATCH_PARENT on later passes.
					if(isVertical) v.getLayoutParams().height = (lp.wrapContent ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
					else           v.getLayoutParams().width  = (lp.wrapContent ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
				}
			}
		}

		super.onMeasure(widthSpec, heightSpec);
		if(isWrap && matchParentViews.size() > 0) {
			// Example: a measured height of 100 with 8 px of padding at top and bottom gives 84
			// for each listed child.
			int parentSideSize = isVertical ? getMeasuredHeight() - (getPaddingTop() + getPaddingBottom()) : getMeasuredWidth() - (getPaddingLeft() + getPaddingRight());
			for(int i=0; i<matchParentViews.size(); i++) {
				View v = matchParentViews.get(i);
				if(isVertical) {
					v.getLayoutParams().height = parentSideSize;
					// Keeps the child's measured width and forces its height to the inner height.
					v.measure(MeasureSpec.makeMeasureSpec(v.getMeasuredWidth(), MeasureSpec.EXACTLY),
							MeasureSpec.makeMeasureSpec(parentSideSize, MeasureSpec.EXACTLY));
				} else {
					v.getLayoutParams().width = parentSideSize;
					v.measure(MeasureSpec.makeMeasureSpec(parentSideSize, MeasureSpec.EXACTLY),
							MeasureSpec.makeMeasureSpec(v.getMeasuredHeight(), MeasureSpec.EXACTLY));
				}
			}
		}
	}
}
