/*
 * Binds the container that OptionsTabFragment fills with option rows, casting it to ViewGroup, and
 * nulls it on unbind. A second unbind throws because target is already cleared.
 */
package com.fenbeza.fragments.options;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.platform.R;

public final class OptionsTabFragment_ViewBinding implements Unbinder {
    private OptionsTabFragment target;

    public OptionsTabFragment_ViewBinding(OptionsTabFragment target, View source) {
        this.target = target;

        target.itemsContainer = Utils.findRequiredViewAsType(source, R.id.options_tab_container, "field 'itemsContainer'", ViewGroup.class);
    }

    @Override
    public final void unbind() {
        OptionsTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemsContainer = null;

        this.target = null;
    }
}
