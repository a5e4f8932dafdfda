/*
 * Butter Knife binding for the shared quick filter views. The constructor binds the apply button,
 * loading view and OK view and routes apply clicks to onApplyClick, and unbind clears them.
 */
package com.fenbeza.fragments.quickstart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenbeza.platform.R;
import com.fenbeza.ui.ApplyClickListener;
import butterknife.internal.Utils;

public class QuickFilterFragment_ViewBinding implements Unbinder {
    private QuickFilterFragment target;
    private View applyView;

    public QuickFilterFragment_ViewBinding(QuickFilterFragment target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.quick_filter_apply_btn, "field 'applyButton' and method 'onApplyClick'");
        target.applyButton = Utils.castView(view, R.id.quick_filter_apply_btn, "field 'applyButton'", TextView.class);
        // Kept so unbind can detach the click listener.
        applyView = view;
        applyView.setOnClickListener(new ApplyClickListener(this, target));
        target.loadingView = Utils.findRequiredView(source, R.id.quick_filter_apply_loading, "field 'loadingView'");
        target.okView = Utils.findRequiredView(source, R.id.quick_filter_apply_ok, "field 'okView'");
    }

    @Override
    public void unbind() {
        QuickFilterFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.applyButton = null;
        target.loadingView = null;
        target.okView = null;
        applyView.setOnClickListener(null);
        applyView = null;
    }
}
