/*
 * Handles an expander click in collapse mode. An expanded expander is animated while an
 * IslandMergeTask is given its island and that island's index in the group. A collapsed expander
 * is animated after being split off at its index, but only if its island holds other expanders.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.Expander;
import com.fenbeza.portal.view.ExpanderGroup;
import com.fenbeza.portal.view.ExpanderIsland;

final class ExpanderCollapseListener implements ExpanderListener {
    ExpanderCollapseListener(ExpanderGroup group) { this.group = group; }

    @Override
    public final void onExpanderSelected(Expander clickedExpander) {
        ExpanderIsland currentIsland = clickedExpander.getIsland();
        int clickedExpanderIndex = currentIsland.indexOfExpander(clickedExpander);
        if (clickedExpander.expanded) {
            int currentIslandIndex = group.indexOfChild(currentIsland);
            group.startAnimation(new ExpanderAnimation(group, new IslandMergeTask(group, currentIslandIndex, currentIsland), clickedExpander));
        } else {
            if (currentIsland.container.getChildCount() == 1) { // island holds only this expander, nothing to split
                group.startAnimation(new ExpanderAnimation(group, clickedExpander));
            } else {
                // The split happens before the animation starts, so the animation works on the
                // layout after the split.
                group.splitIsland(group.indexOfChild(currentIsland), clickedExpanderIndex);
                group.startAnimation(new ExpanderAnimation(group, clickedExpander));
            }
        }
    }

    private final ExpanderGroup group;
}
