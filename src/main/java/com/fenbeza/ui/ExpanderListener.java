package com.fenbeza.ui;

import com.fenbeza.portal.view.Expander;

/**
 * A callback for {@link Expander}s that are clicked in an {@link ExpanderGroup}.
 */
public interface ExpanderListener {

	/**
	 * Called when an {@link Expander} is selected in an {@link ExpanderGroup}.
	 * 
	 * @param selectedExpander The {@link Expander} that was selected.
	 */
	void onExpanderSelected(final Expander selectedExpander);
}
