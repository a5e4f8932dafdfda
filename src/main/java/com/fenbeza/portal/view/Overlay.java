/*
 * A FrameLayout that, in each dimension whose size is not fixed, turns MATCH_PARENT children into
 * the largest size among their siblings before the usual frame measure. Layout places each visible
 * child by its gravity, always left to right. A child too big for the space inside the padding is
 * kept at the top-left padding edge.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.support.v4.view.GravityCompat;

public class Overlay extends FrameLayout {

	public Overlay(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A dimension is adjusted only when the parent has not given an exact size, such as with
		// wrap_content.
		boolean applyWidth = View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY;
		boolean applyHeight = View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY;

		int count = getChildCount();

		// First pass. Measure based on child LayoutParams width/height.
		// Store the largest child width and height.
		if (applyWidth) {
			boolean matchWidth = false;
			for (int i = 0; i < count; i++) {
				final View child = getChildAt(i);
				final ViewGroup.LayoutParams lp = child.getLayoutParams();
				// Stops at the first MATCH_PARENT child; without one, the width pass is skipped.
				if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
					matchWidth = true;
					break;
				}
			}
			if (matchWidth) {
				int maxWidth = 0;

				for (int i = 0; i < count; i++) {
					final View child = getChildAt(i);
					final LayoutParams lp = (LayoutParams) child.getLayoutParams();

					if (lp.width != ViewGroup.LayoutParams.MATCH_PARENT) {
						// Each sibling is measured with the full specs so its width is known
						// before the stretch.
						measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

						maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
					}
				}

				// Set width/height of MATCH_PARENT children to the max width/height
				for (int i = 0; i < count; i++) {
					final View child = getChildAt(i);
					final LayoutParams lp = (LayoutParams) child.getLayoutParams();

					if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
						// Written into the params in place: siblings 40 and 60 wide give 60. The
						// change lasts, so later passes treat the child as fixed at 60 and do not
						// refit it.
						lp.width = maxWidth;
					}
				}
			}
		}

		if (applyHeight) {
			boolean matchHeight = false;
			for (int i = 0; i < count; i++) {
				final View child = getChildAt(i);
				final ViewGroup.LayoutParams lp = child.getLayoutParams();
				if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
					matchHeight = true;
					break;
				}
			}
			if (matchHeight) {
				int maxHeight = 0;

				for (int i = 0; i < count; i++) {
					final View child = getChildAt(i);
					final LayoutParams lp = (LayoutParams) child.getLayoutParams();

					if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
						// Measured again: the width pass skips MATCH_PARENT children, and runs
						// only when one has them.
						measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

						maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
					}
				}

				// Set width/height of MATCH_PARENT children to the max width/height
				for (int i = 0; i < count; i++) {
					final View child = getChildAt(i);
					final LayoutParams lp = (LayoutParams) child.getLayoutParams();

					if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
						// The same in-place rewrite for heights. If no sibling has a fixed height,
						// the size becomes 0.
						lp.height = maxHeight;
					}
				}
			}
		}

		// The frame measure now runs with the rewritten params.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// on API 10 the measured size is recomputed including the child margins
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD_MR1) {
			int maxWidth = 0;
			int maxHeight = 0;

			// Uses only each child's measured size plus its margins, with no padding.
			for (int i = 0; i < count; i++) {
				final View child = getChildAt(i);
				final LayoutParams lp = (LayoutParams) child.getLayoutParams();

				if (applyHeight) {
					maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
				}

				if (applyWidth) {
					maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
				}
			}

			if (applyHeight || applyWidth) {
				setMeasuredDimension(
						applyWidth ? maxWidth : View.MeasureSpec.getSize(widthMeasureSpec),
						applyHeight ? maxHeight : View.MeasureSpec.getSize(heightMeasureSpec)
				);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		final int parentLeft = getPaddingLeft();
		// Bounds are relative to this view and lie inside the padding.
		final int parentRight = r - l - getPaddingRight();
		final int parentTop = getPaddingTop();
		final int parentBottom = b - t - getPaddingBottom();

		final int parentMaxWidth = parentRight - parentLeft;
		final int parentMaxHeight = parentBottom - parentTop;

		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				final LayoutParams lp = (LayoutParams) child.getLayoutParams();

				final int width = child.getMeasuredWidth();
				final int height = child.getMeasuredHeight();

				final int horizontalMargins = lp.leftMargin + lp.rightMargin;
				final int verticalMargins = lp.topMargin + lp.bottomMargin;
				final int childWidth = width + horizontalMargins;
				final int childHeight = height + verticalMargins;

				int gravity = lp.gravity;
				// -1 means no gravity was set, which falls back to start and top.
				if (gravity == -1) {
					gravity = Gravity.START | Gravity.TOP;
				}

				final int layoutDirection = 0;
				// Direction 0 is left to right, so START resolves to LEFT.
				final int absoluteGravity = GravityCompat.getAbsoluteGravity(gravity, layoutDirection);
				final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;

				int childLeft;
				int childTop;

				// A child wider than the space inside the padding ignores gravity and starts at
				// the left edge plus its margin.
				if (childWidth > parentMaxWidth) {
					childLeft = parentLeft + lp.leftMargin;
				} else {
					switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
						case Gravity.CENTER_HORIZONTAL:
							// Example: 100 px of space and a 40 px child with no margins give the
							// left padding plus 30.
							childLeft = parentLeft + ((parentMaxWidth - childWidth) / 2) + lp.leftMargin;
							break;
						case Gravity.RIGHT:
							childLeft = parentRight - width - lp.rightMargin;
							break;
						case Gravity.LEFT:
						default:
							childLeft = parentLeft + lp.leftMargin;
					}

					if (childLeft < parentLeft) {
						childLeft = parentLeft + lp.leftMargin;
					}
				}

				if (childHeight > parentMaxHeight) {
					childTop = parentTop + lp.topMargin;
				} else {
					switch (verticalGravity) {
						case Gravity.CENTER_VERTICAL:
							childTop = parentTop + ((parentMaxHeight - childHeight) / 2) + lp.topMargin;
							break;
						case Gravity.BOTTOM:
							// Bottom gravity puts the child's bottom margin against the bottom
							// padding edge.
							childTop = parentBottom - height - lp.bottomMargin;
							break;
						case Gravity.TOP:
						default:
							childTop = parentTop + lp.topMargin;
					}

					if (childTop < parentTop) {
						childTop = parentTop;
					}
				}

				// Only the measured size sets the child's bounds; margins only shift its position.
				child.layout(childLeft, childTop, childLeft + width, childTop + height);
			}
		}
	}
}
