package com.fenbeza.ui;

import com.fenbeza.portal.view.Expander;
import com.fenbeza.portal.view.ExpanderGroup;

/**
 * An {@link ExpanderListener} implementation which keeps at most one expander expanded at a time.
 */
final class ToggleExpanderListener implements ExpanderListener {

	private final ExpanderGroup group;

	ToggleExpanderListener(final ExpanderGroup group) {
		this.group = group;
	}

	/**
	 * draggedExpander holds the expanded expander, or null when none is. Each branch must leave it
	 * on whichever expander is expanded after the toggle, since ExpanderSwapTask reads it.
	 */
	@Override
	public final void onExpanderSelected(final Expander selectedExpander) {
		final ExpanderGroup group = this.group;
		
		if (group.draggedExpander != null) {
			if (group.draggedExpander == selectedExpander) {
				// The current expander was tapped; toggle it
				group.startAnimation(new ExpanderAnimation(group, selectedExpander));
				group.draggedExpander = null;
			} else {
				// Another expander was tapped; toggle both
				group.startAnimation(new ExpanderAnimation(group, group.draggedExpander, selectedExpander));
				group.draggedExpander = selectedExpander;
			}
		} else {
			// No current expander; toggle the tapped one
			group.startAnimation(new ExpanderAnimation(group, selectedExpander));
			group.draggedExpander = selectedExpander;
		}
	}
}
