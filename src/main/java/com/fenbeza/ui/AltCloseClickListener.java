/*
 * Debounced click listener for the hand history view binding. ButterKnife's
 * DebouncingOnClickListener calls doClick, and doClick forwards the clicked view to
 * HandHistoryFragment.onCloseClick. The binding is stored next to the fragment but is not read
 * here.
 */
package com.fenbeza.ui;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.fenbeza.fragments.table.HandHistoryFragment;
import com.fenbeza.fragments.table.HandHistoryFragment_ViewBinding;

public final class AltCloseClickListener extends DebouncingOnClickListener {
    final HandHistoryFragment_ViewBinding binding;
    final HandHistoryFragment fragment;

    public AltCloseClickListener(HandHistoryFragment_ViewBinding binding, HandHistoryFragment handHistoryFragment) {
        super();
        this.binding = binding;
        this.fragment = handHistoryFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onCloseClick(view);
    }
}
