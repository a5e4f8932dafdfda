/*
 * Moves the current-expander role to another expander. It merges the island of the present
 * draggedExpander with its neighbours, then splits e's island at e's position. draggedExpander
 * must be set before run.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.Expander;
import com.fenbeza.portal.view.ExpanderGroup;

/**
 * Makes another expander the current one, regrouping the islands around it.
 */
final class ExpanderSwapTask implements Runnable {

	private final ExpanderGroup group;
	private final Expander expander;

	ExpanderSwapTask(final ExpanderGroup group, final Expander expander) {
		this.group = group;
		this.expander = expander;
	}

	@Override
	public final void run() {
		final ExpanderGroup g = group;
		final Expander e = expander;
		g.mergeIsland(g.draggedExpander.getIsland());
		g.splitIsland(g.indexOfChild(e.getIsland()), e.getIsland().indexOfExpander(e));
		g.draggedExpander = e;
	}
}
