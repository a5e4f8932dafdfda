/*
 * Routes a click to MenuFragment.onCloseButtonClick with the clicked view. The ButterKnife base
 * class calls doClick and ignores further clicks until the re-enable it posts has run, so a quick
 * double tap closes only once.
 */
package com.fenbeza.internal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenbeza.fragments.MenuFragment;
import com.fenbeza.fragments.MenuFragment_ViewBinding;

/**
 * The menu's close button and both shaders: each closes the menu.
 */
public final class MenuCloseClickListener extends DebouncingOnClickListener {
    final MenuFragment_ViewBinding binding;
    final MenuFragment fragment;

    public MenuCloseClickListener(MenuFragment_ViewBinding binding, MenuFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onCloseButtonClick(view);
    }
}
