package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import android.support.v4.view.ViewCompat;

/**
 * A view behaviour which lays out a view below its dependency in a {@link CoordinatorLayout}.
 * By default, the view occupies all the remaining room below the dependency.
 */
public abstract class DependentHeightBehavior extends OffsetBehavior<View> {

	/**
	 * The view rect used during layout. Kept as a member to avoid allocations.
	 */
	protected final Rect childRect = new Rect();
	
	/**
	 * The view layout rect used during layout. Kept as a member to avoid allocations.
	 */
	final Rect layoutRect = new Rect();

	/**
	 * The maximum offset applied to the view.
	 */
	public int maxOffset;
	
	/**
	 * The current offset from the dependency. Used internally.
	 */
	protected int offset = 0;

	/* Constructors */
	public DependentHeightBehavior() { }
	public DependentHeightBehavior(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only MATCH_PARENT and WRAP_CONTENT children with a dependency are measured here. Fixed
	 * heights, or no dependency, return false so the parent measures the child itself.
	 */
	@Override
	public boolean onMeasureChild(final CoordinatorLayout parent, final View child, final int parentWidthMeasureSpec,
			final int widthUsed, final int parentHeightMeasureSpec, final int heightUsed) {
		final int childLpHeight = child.getLayoutParams().height;
		if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT ||
				childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
			final View dependency = findDependency(parent.a(child));
			if (dependency != null) {
				if (ViewCompat.getFitsSystemWindows(dependency)) {
					if (!ViewCompat.getFitsSystemWindows(child)) {
						// If the dependency is set to fit system windows
						// but our child isn't, make ourselves fit the window instead
						ViewCompat.setFitsSystemWindows(child, true);
						// A relayout is requested only when the flag reads back as set. Returning
						// true then leaves the child unmeasured in this pass.
						if (ViewCompat.getFitsSystemWindows(child)) {
							child.requestLayout();
							return true;
						}
					}
				}
				
				int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
				if (availableHeight == 0) {
					// If the measure spec doesn't specify a size, use the parent's height
					availableHeight = parent.getHeight();
				}

				// The view gets the height left below the dependency
				final int usableHeight = availableHeight - dependency.getMeasuredHeight();
				// MATCH_PARENT gets EXACTLY and WRAP_CONTENT gets AT_MOST. Example: available
				// 1000, dependency 200 gives 800 usable, plus the default getChildHeight of 200,
				// so the spec is 1000.
				final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
						usableHeight + getChildHeight(dependency),
						childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
								? View.MeasureSpec.EXACTLY
								: View.MeasureSpec.AT_MOST);
				parent.a(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
				return true;
			}
		}
		
		return false;
	}

	@Override
	protected final void onLayoutChild(final CoordinatorLayout parent, final View child, final int layoutDirection) {
		final View dependency = findDependency(parent.a(child));
		if (dependency != null) {
			final CoordinatorLayoutParams lp = (CoordinatorLayoutParams)child.getLayoutParams();
			final Rect childRect = this.childRect;

			// The bottom edge adds the dependency bottom, so the rect is about as tall as the
			// parent's inner height. Example: parent 1000, dependency bottom 200, no margins or
			// padding gives a rect from 200 to 1200.
			childRect.set(
					parent.getPaddingLeft() + lp.leftMargin,
					dependency.getBottom() + lp.topMargin,
					parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
					parent.getHeight() + dependency.getBottom() - parent.getPaddingBottom() - lp.bottomMargin);

			if (parent.g != null &&
					ViewCompat.getFitsSystemWindows(parent) &&
					!ViewCompat.getFitsSystemWindows(child)) {
				// Keep the child clear of the parent's window insets
				childRect.left += parent.g.getInsetLeft();
				childRect.right -= parent.g.getInsetRight();
			}
			
			final Rect layoutRect = this.layoutRect;
			// NO_GRAVITY falls back to top and start.
			final int absoluteGravity = lp.gravity == Gravity.NO_GRAVITY
					? Gravity.START | Gravity.TOP
					: lp.gravity;

			GravityUtil.apply(absoluteGravity, child.getMeasuredWidth(), child.getMeasuredHeight(),
					childRect, layoutRect, layoutDirection);

			// We can figure out how much we've been offset
			// by comparing the "normal" top and the final position we committed to above
			final int maxOffset = getMaxOffset(dependency);
			// The child is shifted up by getMaxOffset, which is always between 0 and maxOffset.
			child.layout(layoutRect.left, layoutRect.top - maxOffset,
					layoutRect.right, layoutRect.bottom - maxOffset);
			// Taken from the gravity-placed top before the shift, so it holds the top margin plus
			// any gravity offset.
			offset = layoutRect.top - dependency.getBottom();
		} else {
			// No dependency; use the default layout
			super.onLayoutChild(parent, child, layoutDirection);
			// Without a dependency there is no offset.
			offset = 0;
		}
	}
	
	/**
	 * Find the view this view is laid out below.
	 * 
	 * @param dependencies The list of dependencies from the layout.
	 * @return The dependency, or null if there is none.
	 */
	public abstract View findDependency(List<View> dependencies);
	
	/**
	 * The default of 1 makes getMaxOffset return the whole maxOffset. Overrides scale it.
	 */
	public float getOffsetFactor(final View child) {
		return 1;
	}
	
	/**
	 * Example: factor 0.5 and maxOffset 40 give 20. Factor 2 gives 80, clamped to 40. A maxOffset
	 * of 0 always yields 0.
	 */
	protected final int getMaxOffset(final View child) {
		return maxOffset != 0 ?
				ClampUtils.clamp((int)(getOffsetFactor(child) * maxOffset), 0, maxOffset) :
					0;
	}
	
	/**
	 * Added back to the usable height in onMeasureChild. The default cancels out the dependency's
	 * subtraction, so the child can reach the full available height.
	 */
	public int getChildHeight(final View view) {
		return view.getMeasuredHeight();
	}
}
