/*
 * Binds OptionsFragment's pager and root view from the inflated layout, and nulls them on unbind.
 * The pager is cast to ViewPager while the root stays a plain View, and a second unbind throws.
 */
package com.fenbeza.fragments.options;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.platform.R;

public class OptionsFragment_ViewBinding<T extends OptionsFragment> implements Unbinder {
    protected T target;

    public OptionsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.options_pager, "field 'viewPager'", ViewPager.class);
        target.contentRoot = Utils.findRequiredView(source, R.id.options_root, "field 'contentRoot'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;
        target.contentRoot = null;

        this.target = null;
    }
}
