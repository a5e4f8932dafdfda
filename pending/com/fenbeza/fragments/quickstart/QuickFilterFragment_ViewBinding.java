package com.fenbeza.fragments.quickstart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenbeza.platform.R;
import com.fenbeza.ui.ApplyClickListener;
import com.fenbeza.ui.ViewBinder;

/**
 * Binds by id in the constructor. The layout must contain all three views.
 */
public class QuickFilterFragment_ViewBinding implements Unbinder {
    private QuickFilterFragment target;
    private View applyView;

    public QuickFilterFragment_ViewBinding(QuickFilterFragment target, View source) {
        this.target = target;
        // One view is both the applyButton field and the click source, so clicks reach
        // onApplyClick through ApplyClickListener.
        View view = ViewBinder.findRequiredView(source, R.id.quick_filter_apply_btn, "field 'applyButton' and method 'onApplyClick'");
        target.applyButton = ViewBinder.castView(view, R.id.quick_filter_apply_btn, "field 'applyButton'", TextView.class);
        applyView = view;
        applyView.setOnClickListener(new ApplyClickListener(this, target));
        target.loadingView = ViewBinder.findRequiredView(source, R.id.quick_filter_apply_loading, "field 'loadingView'");
        target.okView = ViewBinder.findRequiredView(source, R.id.quick_filter_apply_ok, "field 'okView'");
    }
}
