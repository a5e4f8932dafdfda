/*
 * Debounced click handler: ButterKnife's DebouncingOnClickListener ignores further clicks until
 * its re-enable post has run, and forwards each accepted click through doClick to the fragment's
 * onApplyClick.
 */
package com.fenbeza.ui;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.fenbeza.fragments.quickstart.QuickFilterFragment;
import com.fenbeza.fragments.quickstart.QuickFilterFragment_ViewBinding;

public final class ApplyClickListener extends DebouncingOnClickListener {
    @Override
    public final void doClick(View view) {
        // The clicked view is passed on unchanged.
        this.fragment.onApplyClick(view);
    }

    public ApplyClickListener(QuickFilterFragment_ViewBinding quickFilterFragment_ViewBinding, QuickFilterFragment quickFilterFragment) {
        this.binding = quickFilterFragment_ViewBinding;
        this.fragment = quickFilterFragment;
    }

    final QuickFilterFragment_ViewBinding binding;
    final QuickFilterFragment fragment;
}
