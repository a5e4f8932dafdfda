package com.fenbeza.ui;

import com.fenbeza.portal.view.Expander;
import com.fenbeza.portal.view.ExpanderGroup;

/**
 * An {@link ExpanderListener} implementation which toggles the selected expander on its own.
 */
final class OpenExpanderListener implements ExpanderListener {
	
	private final ExpanderGroup group;
	
	OpenExpanderListener(final ExpanderGroup group) {
		this.group = group;
	}
	
	/**
	 * Toggles only the tapped expander, so several may be expanded at once. draggedExpander is
	 * never read or changed here.
	 */
	@Override
	public final void onExpanderSelected(final Expander selectedExpander) {
		// Toggle the selected expander
		group.startAnimation(new ExpanderAnimation(group, selectedExpander));
	}
}
