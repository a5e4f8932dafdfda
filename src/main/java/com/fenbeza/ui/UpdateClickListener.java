/*
 * Butter Knife click listener for the update button: the debouncing base class drops rapid repeat
 * clicks, and each accepted click goes to UpdateFragment.onUpdateClick with the clicked view.
 */
package com.fenbeza.ui;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.fenbeza.fragments.intro.UpdateFragment;
import com.fenbeza.fragments.intro.UpdateFragment_ViewBinding;

public final class UpdateClickListener extends DebouncingOnClickListener {

    final UpdateFragment_ViewBinding binding;
    final UpdateFragment fragment;

    public UpdateClickListener(UpdateFragment_ViewBinding binding, UpdateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onUpdateClick(view);
    }
}
