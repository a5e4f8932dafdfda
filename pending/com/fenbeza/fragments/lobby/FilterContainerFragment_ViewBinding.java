/*
 * Binds the filter panel's views to the fragment and routes clicks on the apply button and the
 * root view to their listeners. The two clickable views are kept so unbind can detach their
 * listeners. unbind also nulls the bound fields, and calling it twice throws.
 */
package com.fenbeza.fragments.lobby;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.internal.FilterApplyClickListener;
import com.fenbeza.internal.FilterRootClickListener;
import com.fenbeza.platform.R;

public class FilterContainerFragment_ViewBinding<T extends FilterContainerFragment> implements Unbinder {
    protected T target;

    private View viewOk;

    private View viewRoot;

    public FilterContainerFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The apply button is both the okButton field and a click target, so a single lookup
        // serves both.
        view = Utils.findRequiredView(source, R.id.filters_apply_filter_button, "field 'okButton' and method 'apply'");
        target.okButton = view;
        viewOk = view;
        view.setOnClickListener(new FilterApplyClickListener(this, target));
        target.contentView = Utils.findRequiredView(source, R.id.filters_content, "field 'contentView'");
        target.markView = Utils.findRequiredView(source, R.id.filters_baloon_mark, "field 'markView'");
        // The root has no field; it is looked up only to attach its click listener.
        view = Utils.findRequiredView(source, R.id.filters_root, "method 'apply'");
        viewRoot = view;
        view.setOnClickListener(new FilterRootClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target has been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.okButton = null;
        target.contentView = null;
        target.markView = null;

        // Detaching the listeners stops the views from calling into the fragment after unbinding.
        viewOk.setOnClickListener(null);
        viewOk = null;
        viewRoot.setOnClickListener(null);
        viewRoot = null;

        this.target = null;
    }
}
