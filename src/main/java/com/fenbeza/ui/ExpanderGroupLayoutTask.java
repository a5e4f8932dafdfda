package com.fenbeza.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenbeza.portal.view.Expander;
import com.fenbeza.portal.view.ExpanderGroup;

/**
 * The expander group layout task.
 * Measures the expanders, picks the selection listener and groups the expanders into islands.
 */
public final class ExpanderGroupLayoutTask implements Runnable {
	
	private final ExpanderGroup group;
	private final int width;
	
	public ExpanderGroupLayoutTask(final ExpanderGroup group, final int width) {
		this.group = group;
		this.width = width;
	}
	
	/**
	 * Runs once per expander list. It clears and nulls group.expanders at the end, so the list
	 * must be set again before another run.
	 */
	@Override
	public final void run() {
		// Measure the listed expanders
		final ExpanderGroup group = this.group;
		for (final Expander expander : group.expanders) {
			final int columnWidth;
			final int columnHeight;

			// Measure header view
			columnWidth = View.MeasureSpec.makeMeasureSpec(
					width
						- expander.headerScroll.getPaddingLeft()
						- ((ViewGroup.MarginLayoutParams)expander.headerScroll.getLayoutParams()).rightMargin,
					View.MeasureSpec.EXACTLY);
			// The width is exact: the row width minus the header scroll's left padding and right
			// margin. UNSPECIFIED height lets header and content report their full natural height.
			columnHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

			// If the height is set in layout params, just use it, otherwise measure it
			if (expander.headerView.getLayoutParams().height > 0) {
				expander.collapsedHeight = expander.headerView.getLayoutParams().height;
			} else {
				expander.headerView.measure(columnWidth, columnHeight);
				expander.collapsedHeight = expander.headerView.getMeasuredHeight();
			}
			
			// Measure content if it's different from the header
			if (expander.contentView == expander.headerView) {
				// Same as collapsed height
				expander.contentHeight = expander.collapsedHeight;
			} else {
				// If the height is set in layout params, just use it, otherwise measure it
				if (expander.contentView.getLayoutParams().height > 0) {
					expander.contentHeight = expander.contentView.getLayoutParams().height;
				} else {
					expander.contentView.measure(columnWidth, columnHeight);
					expander.contentHeight = expander.contentView.getMeasuredHeight();
				}
			}
			
			// Adjust the header scroll height
			expander.headerScroll.getLayoutParams().height = expander.expanded ? expander.contentHeight : expander.collapsedHeight;
			// The arrow root and the clicker follow the header scroll height, so the tap area
			// matches the visible row.
			expander.arrowRoot.getLayoutParams().height = expander.expanded ? expander.contentHeight : expander.collapsedHeight;
			expander.clicker.getLayoutParams().height = expander.expanded ? expander.contentHeight : expander.collapsedHeight;
			
			// Measure footer view
			if (expander.footerView.getLayoutParams().height > 0) {
				// If the height is set in layout params, just use it, otherwise measure it
				expander.footerHeight = expander.footerView.getLayoutParams().height;
			} else {
				final int width2 = View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.EXACTLY);
				final int height2 = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.UNSPECIFIED);
				expander.footerView.measure(width2, height2);
				expander.footerHeight = expander.footerView.getMeasuredHeight();
				// Written back, so later passes take the layout-params branch above and skip
				// measuring.
				expander.footerView.getLayoutParams().height = expander.footerHeight;
			}
			
			// Place the footer container below the header scroll
			final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)expander.contentScroll.getLayoutParams();
			layoutParams.gravity = Gravity.TOP;
			layoutParams.topMargin = expander.expanded ? expander.contentHeight : expander.collapsedHeight;
			// A collapsed expander gets a zero-height footer container. ExpanderAnimation grows it
			// from 0 to footerHeight.
			layoutParams.height = expander.expanded ? expander.footerHeight : 0;
			expander.contentScroll.setLayoutParams(layoutParams);
			
			// Only one of header or content is attached. ExpanderAnimation swaps them halfway
			// through the animation.
			expander.headerScroll.addView(expander.expanded ? expander.contentView : expander.headerView);
			if (expander.expanded) {
				expander.contentScroll.addView(expander.footerView);
				// Matches the startAlpha of -1 that ExpanderAnimation uses for the arrow when
				// collapsing an expanded expander.
				ViewProperties.setRotation(expander.arrow, -1f);
			}
		}
		
		// pendingScroll and reorderEnabled together pick one of four listeners.
		// ToggleExpanderListener keeps a single expander open. OpenExpanderListener toggles each
		// one on its own.
		if (group.pendingScroll) {
			if (group.reorderEnabled) {
				group.listener = new ExpanderToggleListener(group);
			} else {
				group.listener = new ExpanderCollapseListener(group);
			}
		} else {
			if (group.reorderEnabled) {
				group.listener = new ToggleExpanderListener(group);
			} else {
				group.listener = new OpenExpanderListener(group);
			}
		}
		
		// If reorder is enabled, find the first expanded expander
		if (group.reorderEnabled) {
			// Only the first expanded expander becomes draggedExpander. Any later expanded ones
			// are not tracked.
			for (final Expander expander : group.expanders) {
				if (expander.expanded) {
					group.draggedExpander = expander;
					break;
				}
			}
		}
		
		// Group the expanders into islands
		if (group.pendingScroll) {
			// Put each expanded expander into its own island
			int lastGroupedIndex = 0;
			// Example: expanded flags [F, F, T, F] give islands (0, 2), (2, 1), then (3, 1) after
			// the loop. Adjacent expanded expanders each get their own island.
			int i = 0;
			while (i != group.expanders.size()) {
				if (group.expanders.get(i).expanded) {
					final int groupedExpanders = i - lastGroupedIndex;
					if (groupedExpanders == 1) {
						group.groupExpanders(lastGroupedIndex, 1);
					} else if (groupedExpanders > 1) {
						group.groupExpanders(lastGroupedIndex, groupedExpanders);
					}
					group.groupExpanders(i, 1);
					lastGroupedIndex = ++i;
					continue;
				}

				++i;
			}

			if (lastGroupedIndex < i) {
				group.groupExpanders(lastGroupedIndex, i - lastGroupedIndex);
			}
		} else {
			// Group all the expanders
			group.groupExpanders(0, group.expanders.size());
		}

		group.expanders.clear();
		group.expanders = null;
	}
}
