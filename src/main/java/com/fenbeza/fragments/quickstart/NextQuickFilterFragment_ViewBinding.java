/*
 * Butter Knife binding that lets the base binding handle the shared views, then binds the required
 * table-size ToggleButtons.
 */
package com.fenbeza.fragments.quickstart;

import android.view.View;

import com.fenbeza.platform.R;
import com.fenbeza.portal.view.ToggleButtons;
import butterknife.internal.Utils;

public final class NextQuickFilterFragment_ViewBinding extends QuickFilterFragment_ViewBinding {
    private NextQuickFilterFragment target;

    public NextQuickFilterFragment_ViewBinding(NextQuickFilterFragment target, View source) {
        super(target, source);
        this.target = target;
        target.tableSizeChoice = Utils.findRequiredViewAsType(source, R.id.quick_next_table_size, "field 'tableSizeChoice'", ToggleButtons.class);
    }
}
