package com.fenbeza.ui;

import com.fenbeza.portal.view.ExpanderGroup;
import com.fenbeza.portal.view.ExpanderIsland;

/**
 * Merges an island with its siblings.
 */
final class IslandMergeTask implements Runnable {

	private final ExpanderGroup group;
	private final int index;
	private final ExpanderIsland island;
	
	IslandMergeTask(final ExpanderGroup group, final int index, final ExpanderIsland island) {
		this.group = group;
		this.index = index;
		this.island = island;
	}
	
	@Override
	public final void run() {
		final ExpanderGroup g = group;
		final int index = this.index;
		final ExpanderIsland island = this.island;
		
		// A lone island has nothing to merge with. A neighbour is mergeable if it holds more than
		// one expander or its first expander is collapsed.
		if (g.getChildCount() != 1) {
			// Merge with left if possible
			if (index > 0) {
				final ExpanderIsland leftIsland = (ExpanderIsland)g.getChildAt(index - 1);
				if (leftIsland.container.getChildCount() > 1 || !leftIsland.getFirstExpander().expanded) {
					// The island has more than one expander or isn't expanded
					leftIsland.addAllExpanders(island);
					// Removing index shifts the old right neighbour into index, hence
					// getChildAt(index) below.
					g.removeViewAt(index);
					
					// Check if leftIsland can be merged with rightIsland
					if (index < g.getChildCount()) {
						final ExpanderIsland rightIsland = (ExpanderIsland)g.getChildAt(index);
						if (rightIsland.container.getChildCount() > 1 || !rightIsland.getFirstExpander().expanded) {
							// The island has more than one expander or isn't expanded
							leftIsland.addAllExpanders(rightIsland);
							g.removeViewAt(index);
						}
					}
					
					// Returns after a left merge, so the right-merge branch never uses an index
					// that now points at another island.
					return;
				}
			}
			
			// Merge with right if possible
			if (index < g.getChildCount() - 1) {
				final ExpanderIsland rightIsland = (ExpanderIsland)g.getChildAt(index + 1);
				if (rightIsland.container.getChildCount() > 1 || !rightIsland.getFirstExpander().expanded) {
					// The island has more than one expander or isn't expanded
					island.addAllExpanders(rightIsland);
					g.removeViewAt(index + 1);
				}
			}
		}
	}
}
