/*
 * Lets one expander be picked out of its island and later put back or swapped with another.
 * group.draggedExpander holds the picked expander between clicks. If none is picked, the clicked
 * one is separated, animated and recorded. Clicking the same one again animates it while its
 * island is merged back and clears the field. Clicking any other one animates both with an
 * ExpanderSwapTask and keeps the field.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.Expander;
import com.fenbeza.portal.view.ExpanderGroup;
import com.fenbeza.portal.view.ExpanderIsland;

import java.util.Collections;

final class ExpanderToggleListener implements ExpanderListener {
    ExpanderToggleListener(ExpanderGroup group) { this.group = group; }

    @Override
    public final void onExpanderSelected(Expander clickedExpander) {
        ExpanderIsland currentIsland = clickedExpander.getIsland();
        int clickedExpanderIndex = currentIsland.indexOfExpander(clickedExpander);
        if (group.draggedExpander == null) {
            if (clickedExpanderIndex == 0) {
                currentIsland.removeExpanderAt(0);
                // The first expander is removed from its island and put in a new single-expander
                // island inserted at the old island's index, just before the rest.
                group.addView(group.createIsland(Collections.singletonList(clickedExpander)), group.indexOfChild(currentIsland));
                group.startAnimation(new ExpanderAnimation(group, clickedExpander));
            } else {
                group.splitIsland(group.indexOfChild(currentIsland), clickedExpanderIndex);
                group.startAnimation(new ExpanderAnimation(group, clickedExpander));
            }
            group.draggedExpander = clickedExpander;
        } else if (group.draggedExpander == clickedExpander) { // current expander clicked, restore back to original island location
            group.startAnimation(new ExpanderAnimation(group, () -> group.mergeIsland(currentIsland), clickedExpander));
            group.draggedExpander = null;
        } else group.startAnimation(new ExpanderAnimation(group, new ExpanderSwapTask(group, clickedExpander), group.draggedExpander, clickedExpander));
    }

    private final ExpanderGroup group;
}
