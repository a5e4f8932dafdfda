/*
 * Forwards an expander click to the listener of the ExpanderGroup three parents up. The click is
 * ignored while the group has an animation attached.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.portal.view.Expander;
import com.fenbeza.portal.view.ExpanderGroup;

public final class ExpanderClickListener implements View.OnClickListener {
    public ExpanderClickListener(Expander expander) { this.expander = expander; }

    @Override
    public final void onClick(View v) {
        ExpanderGroup group = (ExpanderGroup)expander.getParent().getParent().getParent();
        if (group.getAnimation() == null)
            group.listener.onExpanderSelected(expander);
    }

    private final Expander expander;
}
