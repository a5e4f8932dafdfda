/*
 * Click listener that ignores which view was clicked and calls applyFilter on its
 * QuickFilterFragment; unlike ApplyClickListener, it does no debouncing.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.quickstart.QuickFilterFragment;

public final class QuickFilterClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.fragment.applyFilter();
    }

    public QuickFilterClickListener(QuickFilterFragment quickFilterFragment) {
        this.fragment = quickFilterFragment;
    }

    private final QuickFilterFragment fragment;
}
