/*
 * Butter Knife binding that lets the base binding handle the shared views, then binds the three
 * required ToggleButtons for tour type, speed and table size. A missing or mistyped view fails the
 * binding.
 */
package com.fenbeza.fragments.quickstart;

import android.view.View;

import com.fenbeza.platform.R;
import com.fenbeza.portal.view.ToggleButtons;
import butterknife.internal.Utils;

public final class SngQuickFilterFragment_ViewBinding extends QuickFilterFragment_ViewBinding {
    private SngQuickFilterFragment target;

    public SngQuickFilterFragment_ViewBinding(SngQuickFilterFragment target, View source) {
        super(target, source);
        this.target = target;
        target.tourTypeChoice = Utils.findRequiredViewAsType(source, R.id.quick_sng_tour_type, "field 'tourTypeChoice'", ToggleButtons.class);
        target.speedChoice = Utils.findRequiredViewAsType(source, R.id.quick_sng_speed, "field 'speedChoice'", ToggleButtons.class);
        target.tableSizeChoice = Utils.findRequiredViewAsType(source, R.id.quick_sng_table_size, "field 'tableSizeChoice'", ToggleButtons.class);
    }
}
