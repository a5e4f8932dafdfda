/*
 * Binds the ring quick filter's root, two choice views, apply button, loading view and ok view
 * into the fragment, and routes apply clicks through ApplyClickListener. Unbind clears those
 * fields and the click listener, then drops the target.
 */
package com.fenbeza.fragments.quickstart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.ui.ApplyClickListener;
import com.fenbeza.platform.R;
import com.fenbeza.view.ChoiceView;

public final class RingQuickFilterFragment_ViewBinding implements Unbinder {
    private RingQuickFilterFragment target;
    /**
     * Separate reference so unbind can clear the listener after target.applyButton is nulled.
     */
    private View applyButtonView;

    public RingQuickFilterFragment_ViewBinding(final RingQuickFilterFragment target, View source) {
        this.target = target;
        target.rootView = Utils.findRequiredView(source, R.id.quick_ring_root, "field 'rootView'");
        target.blindsChoice = Utils.findRequiredViewAsType(source, R.id.quick_ring_blinds, "field 'blindsChoice'", ChoiceView.class);
        target.tableSizeChoice = Utils.findRequiredViewAsType(source, R.id.quick_ring_table_size, "field 'tableSizeChoice'", ChoiceView.class);
        // A missing view raises an error naming both the field and onApplyClick.
        View view = Utils.findRequiredView(source, R.id.quick_ring_apply, "field 'applyButton' and method 'onApplyClick'");
        target.applyButton = view;
        applyButtonView = view;
        view.setOnClickListener(new ApplyClickListener(this, target));
        target.loadingView = Utils.findRequiredView(source, R.id.quick_ring_loading, "field 'loadingView'");
        target.okView = Utils.findRequiredView(source, R.id.quick_ring_ok, "field 'okView'");
    }

    @Override
    public final void unbind() {
        RingQuickFilterFragment target = this.target;
        // A second unbind throws, because target is cleared last.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.rootView = null;
        target.blindsChoice = null;
        target.tableSizeChoice = null;
        target.applyButton = null;
        target.loadingView = null;
        target.okView = null;
        // The listener holds this binding and the fragment, so it is removed.
        applyButtonView.setOnClickListener(null);
        applyButtonView = null;
        this.target = null;
    }
}
